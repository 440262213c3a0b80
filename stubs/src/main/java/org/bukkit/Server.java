// Stand-in for the Minecraft server, and the example that starts the plug-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Set<NamespacedKey> recipes = new HashSet<>(Set.of(NamespacedKey.minecraft("netherite_upgrade_smithing_template")));
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, Long> tasks = new HashMap<>();
    private long tick;

    /**
     * Unlike Bukkit, which returns a separate PluginManager, this returns the server itself.
     */
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public void runTaskLater(Runnable task, long delay) { tasks.put(task, tick + delay); }

    private void call(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Unlike Bukkit, handlers run even for cancelled events despite ignoreCancelled,
                // and without priority ordering.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            }
        }
    }

    public String run(Path plugins, String... items) throws Exception {
        Bukkit.server = this;
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = plugins.resolve(description.get("name"));
        plugin.onEnable();
        // Only ticks 1 to 40 run, so tasks due later never fire.
        for (tick = 1; tick <= 40; tick++) for (Runnable task : List.copyOf(tasks.keySet())) if (tasks.get(task) == tick) task.run();
        ItemStack[] stacks = Arrays.stream(items).map(item -> new ItemStack(Material.valueOf(item))).toArray(ItemStack[]::new);
        CraftingInventory table = new CraftingInventory(stacks[0], Arrays.copyOfRange(stacks, 1, stacks.length));
        InventoryClickEvent click = new InventoryClickEvent(table);
        CraftItemEvent craft = new CraftItemEvent(table);
        call(click);
        call(craft);
        call(new PrepareItemCraftEvent(table));
        plugin.onDisable();
        return "click cancelled " + click.isCancelled() + ", craft cancelled " + craft.isCancelled() + ", result " + table.getResult().getType() + ", recipes " + recipes;
    }

    public static void main(String[] args) throws Exception { System.out.println(new Server().run(Path.of("plugins"), args)); }
}
