package org.bukkit;

/**
 * Stand-in for the Bukkit API: chat colour and format codes. toString gives the section sign and
 * the code, as chat uses them.
 */
public enum ChatColor {
    DARK_BLUE('1'), DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'),
    GREEN('a'), RED('c'), LIGHT_PURPLE('d'), WHITE('f'), MAGIC('k'), BOLD('l'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    /** Removes every colour and format code, as the stand-in server prints text. */
    public static String stripColor(String text) {
        return text.replaceAll("\u00A7.", "");
    }
}
