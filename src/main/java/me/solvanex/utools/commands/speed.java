/*
 * Sets the sender's fly speed while flying, or walk speed otherwise, from one numeric argument,
 * for senders with ut.speed or ut.*.
 */
package me.solvanex.utools.commands;

import me.solvanex.utools.UTools;
import me.solvanex.utools.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class speed implements CommandExecutor {

	private final UTools plugin;

	public speed(UTools plugin) {
		this.plugin = plugin;
		plugin.getCommand("speed").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Utils.chat(plugin.getConfig().getString("console_error_message")));
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("ut.speed") || p.hasPermission("ut.*")) {
			try {
				// Any count other than one gets SpeedUsage and then falls through to return false.
				if(args.length != 1) {
					p.sendMessage(Utils.chat(plugin.getConfig().getString("SpeedUsage")));
				}
				if(args.length == 1) {
					if(!p.isFlying()) {
						// The argument is divided by 10 and doubled: 5 gives 1.0, and 2.5 gives
						// 0.5. Bukkit rejects results outside -1 to 1 and parseFloat rejects a
						// non-number, and the catch answers either failure with SpeedUsage.
						p.setWalkSpeed(Float.parseFloat(args[0]) / 10 * 2);
						p.sendMessage(Utils.chat(plugin.getConfig().getString("SpeedChange").replace("%speed%", args[0])));
						return false;
					}
					p.setFlySpeed(Float.parseFloat(args[0]) / 10 * 2);
					p.sendMessage(Utils.chat(plugin.getConfig().getString("SpeedChange").replace("%speed%", args[0])));
					return true;
				}
			} catch (Exception e) {
				p.sendMessage(Utils.chat(plugin.getConfig().getString("SpeedUsage")));
				return false;
			}
		} else {
			p.sendMessage(Utils.chat(plugin.getConfig().getString("NoPermMsg")));
			return false;
		}
		return false;
	}
}
