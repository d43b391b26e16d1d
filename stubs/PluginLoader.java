/*
 * Listeners are kept per hook, and plugin and priority are ignored.
 */
import java.util.ArrayList;

// Stand-in for the server mod's PluginLoader.
public class PluginLoader {
	public enum Hook {
		LOGIN, DISCONNECT, CHAT, COMMAND;
		final ArrayList<PluginListener> listeners = new ArrayList<>();
	}

	public void addListener(Hook hook, PluginListener listener, Plugin plugin, PluginListener.Priority priority) {
		hook.listeners.add(listener);
	}

	// True when a listener took the line
	public boolean callHook(Hook hook, Player player, String line) {
		for(PluginListener l : hook.listeners)
			if(hook == Hook.LOGIN) l.onLogin(player);
			else if(hook == Hook.DISCONNECT) l.onDisconnect(player);
			else if(hook == Hook.CHAT ? l.onChat(player, line) : l.onCommand(player, line.split(" "))) return true;
		return false;
	}
}
