/*
 * Handles the tp command for players with ut.tp or ut.*: one name teleports the sender to that
 * player, while two names teleport the first player to the second and then the second to the
 * first, with both sides told through configured messages. Any exception in either branch, such as
 * an unknown name, is answered with the configured argument error.
 */
package me.solvanex.utools.commands;

import me.solvanex.utools.UTools;
import me.solvanex.utools.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class tp implements CommandExecutor {
    private final UTools plugin;
    public tp(UTools plugin) {
        this.plugin = plugin;
        plugin.getCommand("tp").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("ut.tp") || p.hasPermission("ut.*")) {
                try {
                    if (args.length == 1) {
                        // Bukkit.getPlayer returns null when no online player matches, so the
                        // getDisplayName call below throws and the catch reports the argument
                        // error.
                        Player target = Bukkit.getPlayer(args[0]);
                        p.sendMessage(Utils.chat(plugin.getConfig().getString("TargetTeleport").replace("%player%", target.getDisplayName())));
                        target.sendMessage(Utils.chat(plugin.getConfig().getString("PlayerTeleported").replace("%player%", p.getDisplayName())));
                        p.teleport(target);
                    }
                    // Zero or more than two arguments match neither branch, so nothing happens and
                    // no message is sent.
                    if (args.length == 2) {
                        Player target = Bukkit.getPlayer(args[0]);
                        Player target2 = Bukkit.getPlayer(args[1]);
                        target.sendMessage(Utils.chat(plugin.getConfig().getString("TargetTeleport").replace("%player%", target2.getDisplayName())));
                        target2.sendMessage(Utils.chat(plugin.getConfig().getString("PlayerTeleported").replace("%player%", target.getDisplayName())));
                        target.teleport(target2);
                        target2.teleport(target);
                    }
                } catch (Exception e) {
                    p.sendMessage(Utils.chat(plugin.getConfig().getString("ArgError")));
                }
            }else{
                p.sendMessage(Utils.chat(plugin.getConfig().getString("NoPermMsg")));
            }
        }
        return false;
    }
}
