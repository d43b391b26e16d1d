/*
 * Shared singletons, where commands maps names to help text in insertion order.
 */
import java.util.LinkedHashMap;

// Stand-in for the server mod's etc.
public class etc {
	static final etc instance = new etc();
	static final Server server = new Server();
	static final PluginLoader loader = new PluginLoader();
	public final LinkedHashMap<String, String> commands = new LinkedHashMap<>();

	public static etc getInstance() { return instance; }
	public static Server getServer() { return server; }
	public static PluginLoader getLoader() { return loader; }
	public Group getDefaultGroup() { return new Group("default"); }
	public void addCommand(String command, String help) { commands.put(command, help); }
	public void removeCommand(String command) { commands.remove(command); }
}
