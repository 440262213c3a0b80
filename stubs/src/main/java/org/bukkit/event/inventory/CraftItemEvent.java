// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.CraftingInventory;

public class CraftItemEvent extends InventoryClickEvent {
    public CraftItemEvent(CraftingInventory inventory) { super(inventory); }
}
