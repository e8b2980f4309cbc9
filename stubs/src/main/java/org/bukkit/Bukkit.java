// Stand-in for the Bukkit API, not the real one: hands the plug-in's calls to the stand-in server.
package org.bukkit;

import host.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Server server;

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Player getPlayer(String name) {
        // Exact name only here; Bukkit also matches a name prefix.
        return server.getPlayer(name);
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }
}
