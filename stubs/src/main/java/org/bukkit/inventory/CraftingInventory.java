// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class CraftingInventory {
    private ItemStack result;
    private final ItemStack[] matrix;
    public CraftingInventory(ItemStack result, ItemStack... matrix) { this.result = result; this.matrix = matrix; }
    public ItemStack getResult() { return result; }
    public void setResult(ItemStack result) { this.result = result; }
    public ItemStack[] getMatrix() { return matrix; }
}
