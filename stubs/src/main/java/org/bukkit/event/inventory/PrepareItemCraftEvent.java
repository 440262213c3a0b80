// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.CraftingInventory;

public record PrepareItemCraftEvent(CraftingInventory getInventory) {}
