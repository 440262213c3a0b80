/*
 * Blocks crafting of the netherite upgrade smithing template. On enable it reads the enabled flag
 * from config; when false, no listeners are registered and the vanilla recipe is kept. Otherwise
 * it registers itself as a listener and schedules removal of the vanilla recipe. All three
 * handlers share the pluginEnabled flag: the prepare handler blanks any template result, while the
 * craft and click handlers cancel only when the grid also matches the template recipe's layout.
 */
package me.Lanlalor.noTemplateDupe;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class NoTemplateDupe extends JavaPlugin implements Listener {

    /**
     * Set once by loadConfig during onEnable, before the handlers are registered.
     */
    private boolean pluginEnabled;

    @Override
    public void onEnable() {
        // Copies the bundled config.yml into the data folder only if absent, so loadConfig has a
        // file to read.
        saveDefaultConfig();
        loadConfig();

        // Returning here skips both listener registration and recipe removal.
        if (!pluginEnabled) {
            getLogger().info("NoTemplateDupe is disabled in config.yml.");
            return;
        }

        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("NoTemplateDupe enabled - Netherite Upgrade Template duplication blocked.");

        // Remove the vanilla template recipe after a short delay
        new BukkitRunnable() {
            @Override
            public void run() {
                NamespacedKey key = NamespacedKey.minecraft("netherite_upgrade_smithing_template");
                // Runs 40 ticks after enable, about two seconds at 20 ticks per second; a false
                // return leaves the recipe registered and the event handlers as the only block.
                boolean removed = Bukkit.removeRecipe(key);
                if (removed) {
                    getLogger().info("Removed recipe: " + key);
                } else {
                    getLogger().warning("Could not remove recipe " + key + ". Blocking via events.");
                }
            }
        }.runTaskLater(this, 40L);
    }

    private void loadConfig() {
        FileConfiguration cfg = getConfig();
        // A missing key defaults to true, so the plugin stays active unless config disables it.
        pluginEnabled = cfg.getBoolean("enabled", true);
    }

    @Override
    public void onDisable() {
        getLogger().info("NoTemplateDupe disabled.");
    }

    @EventHandler(ignoreCancelled = true)
    public void onPrepareCraft(PrepareItemCraftEvent event) {
        if (!pluginEnabled) return;

        CraftingInventory inv = event.getInventory();
        ItemStack result = inv.getResult();
        // No grid check here: any template result is replaced with air.
        if (isDuplicationResult(result)) {
            inv.setResult(new ItemStack(Material.AIR));
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onCraftItem(CraftItemEvent event) {
        if (!pluginEnabled) return;

        ItemStack result = event.getInventory().getResult();
        if (isDuplicationResult(result) && matchesDuplicationPattern(event.getInventory().getMatrix())) {
            event.setCancelled(true);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onInventoryClick(InventoryClickEvent event) {
        if (!pluginEnabled) return;
        // CraftingInventory covers both the workbench and the player's own 2x2 grid.
        if (!(event.getInventory() instanceof CraftingInventory)) return;

        CraftingInventory inv = (CraftingInventory) event.getInventory();
        ItemStack result = inv.getResult();
        if (isDuplicationResult(result) && matchesDuplicationPattern(inv.getMatrix())) {
            event.setCancelled(true);
        }
    }

    private boolean isDuplicationResult(ItemStack stack) {
        return stack != null && stack.getType() == Material.NETHERITE_UPGRADE_SMITHING_TEMPLATE;
    }

    private boolean matchesDuplicationPattern(ItemStack[] matrix) {
        // Only a 3x3 grid qualifies; a 2x2 grid has four slots and returns false.
        if (matrix == null || matrix.length != 9) return false;

        boolean hasTemplate = false;
        int diamonds = 0;
        boolean hasNetherrack = false;

        // Counts slots by material, not stack amount, and ignores other materials, so extra items
        // never prevent a match.
        for (ItemStack item : matrix) {
            if (item == null) continue;
            Material m = item.getType();
            if (m == Material.NETHERITE_UPGRADE_SMITHING_TEMPLATE) {
                hasTemplate = true;
            } else if (m == Material.DIAMOND) {
                diamonds++;
            } else if (m == Material.NETHERRACK) {
                hasNetherrack = true;
            }
        }
        // For example, a template, seven diamonds and one netherrack give true, while six diamonds
        // give false.
        return hasTemplate && (diamonds >= 7) && hasNetherrack;
    }

}
