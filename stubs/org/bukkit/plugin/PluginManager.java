// Stand-in for the Bukkit API: loads the plug-in, keeps permissions, calls @EventHandler methods.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final List<Entry<Listener, Method>> handlers = new ArrayList<>();
	private final Map<String, Permission> permissions = new HashMap<>();

	/**
	 * Unlike Bukkit, which takes the plug-in jar here, this stub treats the argument as the data
	 * folder and reads plugin.yml from the classpath.
	 */
	public JavaPlugin loadPlugin(File dataFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		Field folder = JavaPlugin.class.getDeclaredField("dataFolder");
		folder.setAccessible(true);
		folder.set(plugin, dataFolder);
		return plugin;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new SimpleEntry<>(listener, method));
		}
	}

	public void callEvent(Object event) throws InvocationTargetException, IllegalAccessException {
		for (Entry<Listener, Method> handler : handlers) {
			Method method = handler.getValue();
			// Handler exceptions propagate here, while Bukkit logs them; event priority and
			// ignoreCancelled are also ignored.
			if (method.getParameterTypes()[0].isInstance(event)) method.invoke(handler.getKey(), event);
		}
	}

	public void addPermission(Permission permission) {
		if (permissions.putIfAbsent(permission.getName(), permission) != null) {
			throw new IllegalArgumentException("The permission " + permission.getName() + " is already defined!");
		}
	}

	public void removePermission(Permission permission) {
		permissions.remove(permission.getName());
	}

	public Permission getPermission(String name) {
		return permissions.get(name);
	}
}
