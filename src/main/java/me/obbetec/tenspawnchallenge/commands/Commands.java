/*
 * Handles the challenge's player commands by dispatching on the registered command name. /mobstart
 * and /mobstop read static flags in Events to either open a start menu (normal or hardcore) or the
 * stop menu, or refuse with a chat message. /credits prints fixed chat lines and /mobsettings
 * always opens the settings menu. Each menu is a fresh GUI object whose inventory is opened for
 * the sender.
 */
package me.obbetec.tenspawnchallenge.commands;

import me.obbetec.tenspawnchallenge.events.Events;
import me.obbetec.tenspawnchallenge.events.MobguiEvents;
import me.obbetec.tenspawnchallenge.inventories.HardcoreGui;
import me.obbetec.tenspawnchallenge.inventories.NormalGui;
import me.obbetec.tenspawnchallenge.inventories.SettingsGui;
import me.obbetec.tenspawnchallenge.inventories.StopGui;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Returning false for the console and other non-player senders makes Bukkit answer with
        // the command's usage text; every branch below needs a Player.
        if (!(sender instanceof Player)) {
            System.out.println("Only players can execute this command!");
            return false;
        }

        Player player = (Player) sender;

        // Matching uses getName() case-insensitively, so aliases reach the same branch and label
        // is never consulted.
        if(command.getName().equalsIgnoreCase("mobstart")){
            if(!Events.started){
                // When Events.alltoggled is set, the start is refused before any menu opens.
                if(Events.alltoggled){
                    player.sendMessage(MobguiEvents.Rmobprefix + "You must have at least one mob toggled on to start the challenge!");
                    return true;
                }
                if(!Events.hardcoreon){
                    NormalGui gui = new NormalGui();
                    player.openInventory(gui.getInventory());
                }
                // The two checks on Events.hardcoreon are complementary, so exactly one start menu
                // opens.
                if(Events.hardcoreon){
                    HardcoreGui gui = new HardcoreGui();
                    player.openInventory(gui.getInventory());
                }
            }
            else {
                player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.RED + "You can't use this when the challenge has already begun! Use /mobstop if you would like to stop the challenge");
            }
        }
        // The stop menu is offered only while Events.started is true; otherwise the player is
        // pointed to /mobstart.
        if(command.getName().equalsIgnoreCase("mobstop")){
            if(Events.started){
                    StopGui gui = new StopGui();
                    player.openInventory(gui.getInventory());
            }
            else {
                player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.RED + "You cant stop the challenge when it hasn't even started! Use /mobstart if you would like to start the challenge");
            }
        }

        if(command.getName().equalsIgnoreCase("credits")){

            player.sendMessage(ChatColor.GOLD + "" + ChatColor.MAGIC + "    aaaaaa" + ChatColor.GOLD + "" + ChatColor.BOLD + "MOVEMENT MOBS CHALLENGE" + ChatColor.GOLD + "" + ChatColor.MAGIC + "aaaaaa");
            player.sendMessage("");
            player.sendMessage(ChatColor.GREEN + "      Plugin made by SampleAuthor");
            player.sendMessage("");
            player.sendMessage("      " + ChatColor.BLUE + "" + ChatColor.BOLD + "DISCORD:" + ChatColor.RESET + "" + ChatColor.GREEN + " SampleAuthor#0000");
            player.sendMessage("      " + ChatColor.GOLD + "" + ChatColor.BOLD + "HYPIXEL:" + ChatColor.RESET + "" + ChatColor.GREEN + " /f add SampleAuthor");
            player.sendMessage("");
            player.sendMessage(ChatColor.GOLD + "" + ChatColor.MAGIC + "                aaaaaa" + ChatColor.GOLD + "" + ChatColor.BOLD + "CREDITS" + ChatColor.GOLD + "" + ChatColor.MAGIC + "aaaaaa");
        }

        if (command.getName().equalsIgnoreCase("mobsettings")){
            SettingsGui gui = new SettingsGui();
            player.openInventory(gui.getInventory());
        }

        // Every player-sent command ends here as handled, so Bukkit shows no usage text for
        // players.
        return true;
    }
}
