/*
 * Toggles invulnerability for the sender, or for one named online player, when the sender holds
 * ut.god or ut.*. Each call flips the current isInvulnerable state and sends GodEnabled or
 * GodDisabled to the player changed, plus a Target message to the sender when acting on someone
 * else. Console senders only receive console_error_message.
 */
package me.solvanex.utools.commands;

import me.solvanex.utools.UTools;
import me.solvanex.utools.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class god implements CommandExecutor {
    private final UTools plugin;

    public god(UTools plugin) {
        this.plugin = plugin;
        plugin.getCommand("god").setExecutor(this);
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	// Rejected before the cast; true keeps Bukkit from adding a usage message.
	if(!(sender instanceof Player)) {
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("console_error_message")));
	    return true;
	}
        Player p = (Player) sender;
        if (p.hasPermission("ut.god") || p.hasPermission("ut.*")) {
            try {
                if (args.length == 0) {
                    // Reading the present flag lets one command both grant and remove protection:
                    // a vulnerable player becomes invulnerable, and the next call reverses it.
                    if(p.isInvulnerable()){
			p.setInvulnerable(false);
                        p.sendMessage(Utils.chat(plugin.getConfig().getString("GodDisabled")));
                        return true;
                    } else {
                        p.setInvulnerable(true);
                        p.sendMessage(Utils.chat(plugin.getConfig().getString("GodEnabled")));
                    }
                }
                if (args.length == 1) {
                    // Bukkit.getPlayer gives null for a name with no online match; isInvulnerable
                    // then throws and the catch sends ArgError.
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target.isInvulnerable()) {
                        target.setInvulnerable(false);
                        target.sendMessage(Utils.chat(plugin.getConfig().getString("GodDisabled")));
                        p.sendMessage(Utils.chat(plugin.getConfig().getString("TargetGodDisabled").replace("%player%", target.getDisplayName())));
                        return false;
                    } else {
                        target.setInvulnerable(true);
                        target.sendMessage(Utils.chat(plugin.getConfig().getString("GodEnabled")));
                        p.sendMessage(Utils.chat(plugin.getConfig().getString("TargetGodEnabled").replace("%player%", target.getDisplayName())));
                    }
                }
            } catch (Exception e) {
                p.sendMessage(Utils.chat(plugin.getConfig().getString("ArgError")));
                return false;
            }
        } else {
            p.sendMessage(Utils.chat(plugin.getConfig().getString("NoPermMsg")));
            return false;
        }
        // Enabling, on either branch, ends here and returns false, as does any argument count
        // above one.
        return false;
    }
}
