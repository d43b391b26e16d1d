/*
 * Reads console lines: reload, join name groups, quit name, or name: text, where text starting
 * with / goes to COMMAND hooks and other text to CHAT.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Scanner;

// Stand-in for the server mod's Server; main is a console server.
public class Server {
	static final HashMap<String, Player> online = new HashMap<>();

	public ArrayList<Player> getPlayerList() { return new ArrayList<>(online.values()); }

	public static void main(String[] args) {
		ChatChannels plugin = new ChatChannels();
		plugin.initialize();
		plugin.enable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String line = in.nextLine();
			String[] w = line.split(" ");
			int colon = line.indexOf(": ");
			Player p = colon > 0 ? online.get(line.substring(0, colon)) : null;
			if(line.equals("reload")) {
				plugin.disable();
				plugin.enable();
			} else if(w.length > 1 && w[0].equals("join")) {
				online.put(w[1], p = new Player(w[1], Arrays.copyOfRange(w, 2, w.length)));
				etc.getLoader().callHook(PluginLoader.Hook.LOGIN, p, null);
			} else if(w.length > 1 && w[0].equals("quit") && online.containsKey(w[1]))
				etc.getLoader().callHook(PluginLoader.Hook.DISCONNECT, online.remove(w[1]), null);
			else if(p != null) {
				String text = line.substring(colon + 2);
				if(text.startsWith("/")) {
					if(!etc.getLoader().callHook(PluginLoader.Hook.COMMAND, p, text))
						p.sendMessage("Commands: " + etc.getInstance().commands);
				} else if(!etc.getLoader().callHook(PluginLoader.Hook.CHAT, p, text))
					for(Player to : online.values())
						to.sendMessage("<" + p.getName() + "> " + text);
			}
		}
	}
}
