/*
 * Puts players in creative mode for senders holding ut.gamemode or ut.*. With no argument it acts
 * on the sender, and with one on the named online player, who is told; the sender then gets
 * TargetGamemodeC naming them.
 */
package me.solvanex.utools.commands;

import me.solvanex.utools.UTools;
import me.solvanex.utools.Utils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gmc implements CommandExecutor {
    private final UTools plugin;

    public gmc(UTools plugin) {
        this.plugin = plugin;
        plugin.getCommand("gmc").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("ut.gamemode") || player.hasPermission("ut.*")) {
                try {
                    // Sets creative rather than toggling, so repeating the command changes nothing
                    // further.
                    if (args.length == 0) {
                        player.setGameMode(GameMode.CREATIVE);
                        player.sendMessage(Utils.chat(plugin.getConfig().getString("GamemodeC")));
                    }
                    if (args.length == 1) {
                        // No one online by that name gives null, so setGameMode throws and the
                        // catch answers with ArgError.
                        Player target = Bukkit.getPlayer(args[0]);
                        target.setGameMode(GameMode.CREATIVE);
                        target.sendMessage(Utils.chat(plugin.getConfig().getString("GamemodeC")));
                        // %player% in the sender's text becomes the target's display name.
                        player.sendMessage(Utils.chat(plugin.getConfig().getString("TargetGamemodeC").replace("%player%", target.getDisplayName())));
                    }
                } catch (Exception e) {
                    player.sendMessage(Utils.chat(plugin.getConfig().getString("ArgError")));
                    return false;
                }
            } else {
                player.sendMessage(Utils.chat(plugin.getConfig().getString("NoPermMsg")));
                return false;
            }
        } else {
            // Non-player senders, such as the console, get false and no message.
            return false;
        }
        return true;
    }
}
