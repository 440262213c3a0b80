// Stand-in for the Bukkit API.
package org.bukkit;

public class Bukkit {
    public static Server server;
    public static boolean removeRecipe(NamespacedKey key) { return server.recipes.remove(key); }
}
