// Stand-in for the Bukkit API, not the real server.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Hands each event to the @EventHandler methods of the listeners of enabled plug-ins. */
public class PluginManager {

	private final List<Object[]> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Object[] {listener, method, plugin});
			}
		}
	}

	public void callEvent(Event event) {
		// Handlers run in registration order, ignoring priority and ignoreCancelled, which Bukkit
		// honours.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (((JavaPlugin) handler[2]).isEnabled() && method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (ReflectiveOperationException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
	}
}
