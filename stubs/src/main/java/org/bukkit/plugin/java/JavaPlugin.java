// Stand-in for the Bukkit API, not the real one: the part of a plug-in that the server gives it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private File dataFolder;
    private ClassLoader classLoader;
    private FileConfiguration config;

    /** Called by the stand-in server once it has created the plug-in's main class. */
    public final void init(File dataFolder, ClassLoader classLoader, Set<String> commandNames) {
        this.dataFolder = dataFolder;
        this.classLoader = classLoader;
        commandNames.forEach(name -> commands.put(name, new PluginCommand()));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream in = classLoader.getResourceAsStream("config.yml")) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // Only the file on disk is read; Bukkit's reloadConfig also sets defaults from the jar's
        // config.yml, so a key missing from the file gives null here but not there.
        config = new FileConfiguration(new File(dataFolder, "config.yml"));
    }
}
