/*
 * Runs the plug-in on the stub server once per test and compares the server's summary of cancel
 * flags, result type and recipes left, first with no config file, then with enabled set to false.
 */
package me.Lanlalor.noTemplateDupe;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NoTemplateDupeTest {
    private static final String TEMPLATE = "NETHERITE_UPGRADE_SMITHING_TEMPLATE";
    /**
     * The first entry becomes the table's result slot and the other nine fill its matrix.
     */
    private static final String[] VANILLA_GRID = {TEMPLATE, "DIAMOND", TEMPLATE, "DIAMOND", "DIAMOND", "NETHERRACK", "DIAMOND", "DIAMOND", "DIAMOND", "DIAMOND"};

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private String run() throws Exception { return new Server().run(plugins.getRoot().toPath(), VANILLA_GRID); }

    @Test
    public void blocksTheVanillaDuplicationGrid() throws Exception {
        assertEquals("click cancelled true, craft cancelled true, result AIR, recipes []", run());
    }

    @Test
    public void blocksNothingWhenSwitchedOff() throws Exception {
        // Server.run names the data folder after plugin.yml, and saveDefaultConfig keeps an
        // existing file, so this value is what the plug-in reads.
        Files.writeString(plugins.newFolder("NoTemplateDupe").toPath().resolve("config.yml"), "enabled: false");
        assertEquals("click cancelled false, craft cancelled false, result " + TEMPLATE + ", recipes [minecraft:netherite_upgrade_smithing_template]", run());
    }
}
