/*
 * Handles the time command for players: a sender holding ut.time or ut.* sets the time of the
 * world they stand in to the number given as the first argument and gets a configured
 * confirmation. Every other outcome sends a configured error message.
 */
package me.solvanex.utools.commands;

import me.solvanex.utools.UTools;
import me.solvanex.utools.Utils;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class time implements CommandExecutor {

    private final UTools plugin;
    public time(UTools plugin) {
        this.plugin = plugin;
        plugin.getCommand("time").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player){
            Player player = (Player)sender;
            if(player.hasPermission("ut.time") || player.hasPermission("ut.*")){
                try{
                    World world = player.getWorld();
                    // Parsing as a float and then truncating turns "6000.9" into 6000; a missing
                    // argument or non-numeric text throws and falls to the catch below.
                    world.setTime((long) Float.parseFloat(args[0]));
                    player.sendMessage(Utils.chat(plugin.getConfig().getString("TimeChanged").replace("%time%", args[0])));
                }catch (Exception e){
                    player.sendMessage(Utils.chat(plugin.getConfig().getString("ArgError")));
                }
            }else{
                player.sendMessage(Utils.chat(plugin.getConfig().getString("NoPermMsg")));
            }
            return true;
        }else{
            // Console and other non-player senders get false, so Bukkit shows the command's usage.
            return false;
        }
    }
}
