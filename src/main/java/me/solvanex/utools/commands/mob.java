/*
 * Spawns an entity of the type named in the first argument at the sender's location, for senders
 * holding ut.mob or ut.*; the name is upper-cased before lookup, so zombie and ZOMBIE both
 * resolve.
 */
package me.solvanex.utools.commands;

import me.solvanex.utools.UTools;
import me.solvanex.utools.Utils;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class mob implements CommandExecutor {
    private final UTools plugin;

    public mob(UTools plugin) {
        this.plugin = plugin;
        plugin.getCommand("mob").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if(!(sender instanceof Player)) {
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("console_error_message")));
	    return true;
	}
	Player p = (Player) sender;
        Location loc = p.getLocation();
        if(p.hasPermission("ut.mob") || p.hasPermission("ut.*")) {
            try {
                // Extra arguments after the first are ignored; none at all sends InvalidArguments.
                if(args.length > 0) {
                    // EntityType.valueOf throws IllegalArgumentException for a name that is not an
                    // enum constant, which the catch turns into ArgError.
                    p.getWorld().spawnEntity(loc, EntityType.valueOf(args[0].toUpperCase()));
                    p.sendMessage(Utils.chat(plugin.getConfig().getString("MobSpawned").replace("%mob%", args[0].toUpperCase())));
                } else {
                    p.sendMessage(Utils.chat(plugin.getConfig().getString("InvalidArguments")));
                }
            } catch (Exception e) {
                p.sendMessage(Utils.chat(plugin.getConfig().getString("ArgError")));
            }
        } else {
            p.sendMessage(Utils.chat(plugin.getConfig().getString("NoPermMsg")));
        }
	// Every player path returns false; only console senders get true.
	return false;
    }
}
