// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.CraftingInventory;

public class InventoryClickEvent {
    private final CraftingInventory inventory;
    private boolean cancelled;
    public InventoryClickEvent(CraftingInventory inventory) { this.inventory = inventory; }
    public CraftingInventory getInventory() { return inventory; }
    public boolean isCancelled() { return cancelled; }
    /**
     * A flag only; Bukkit also sets Result.DENY.
     */
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
