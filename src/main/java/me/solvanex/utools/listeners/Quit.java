/*
 * Sets each quit announcement to the config's QuitMessage, with %player% replaced by the leaving
 * player's display name. The config is read at every quit, so a reload applies, and the
 * constructor registers the listener itself.
 */
package me.solvanex.utools.listeners;

import me.solvanex.utools.UTools;
import me.solvanex.utools.Utils;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener {
    private final UTools plugin;

    public Quit(UTools plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        e.setQuitMessage(Utils.chat(plugin.getConfig().getString("QuitMessage").replace("%player%", e.getPlayer().getDisplayName())));
    }
}
