// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public Path dataFolder;
    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return Bukkit.server; }
    public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }

    private Path config() { return dataFolder.resolve("config.yml"); }

    public void saveDefaultConfig() {
        try {
            Files.createDirectories(dataFolder);
            if (Files.notExists(config())) Files.copy(getClass().getResourceAsStream("/config.yml"), config());
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public FileConfiguration getConfig() {
        try {
            // Unlike Bukkit, this rereads the file on each call, merges no bundled defaults, and
            // throws if the file is missing.
            return new FileConfiguration(new Yaml().load(Files.readString(config())));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
