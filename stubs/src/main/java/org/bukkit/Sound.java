package org.bukkit;

/** Stand-in for the Bukkit API: the sounds that the plug-in plays. */
public enum Sound {
    BLOCK_NOTE_BLOCK_PLING, ENTITY_ENDER_DRAGON_GROWL, ENTITY_WOLF_WHINE, ENTITY_WITHER_HURT,
    UI_TOAST_CHALLENGE_COMPLETE
}
