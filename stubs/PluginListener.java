// Stand-in for the server mod's PluginListener.
public class PluginListener {
	public enum Priority { MEDIUM }
	public void onLogin(Player player) {}
	public void onDisconnect(Player player) {}
	// True when the listener took the line
	public boolean onChat(Player player, String message) { return false; }
	public boolean onCommand(Player player, String[] split) { return false; }
}
