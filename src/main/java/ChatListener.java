/*
 * Keeps named chat channels, each with a set of connected player names, and gives each player one
 * output channel, then routes chat and slash commands through them. load reads the settings file.
 * configureData rebuilds every channel from channels.txt and gives each a log, and it uses
 * logDateFormat, so load must run first. On login a player joins the default channels, and the
 * first joinable one becomes their output unless they already have one. onChat sends a line to
 * connected online players and to the log, and onCommand lists, joins, leaves, creates, deletes
 * and retags channels.
 */
import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Properties;

public class ChatListener extends PluginListener {
	public LinkedHashMap<String, Channel> channels = new LinkedHashMap<>();
	public HashMap<String, Channel> output = new HashMap<>();//Output channels by player name
	public String[] defaultChannels;
	public SimpleDateFormat logDateFormat;
	
	public void load() {
		Properties settings = new Properties();
		// A missing or unreadable file is ignored, which leaves settings empty so the defaults
		// below apply.
		try(FileReader in = new FileReader("ChatChannels.properties")) {
			settings.load(in);
		}
		catch(Exception e) {}
		// Names are split on commas only, so "Global, Staff" yields " Staff", which matches no
		// channel.
		defaultChannels = settings.getProperty("default-channels", "").split(",");
		logDateFormat = new SimpleDateFormat(settings.getProperty("log-date-format", "yyyy-MM-dd HH:mm:ss"));
	}
	
	//Reads channels.txt and starts their logs
	public void configureData() {
		// Clearing output drops every player's output channel, and connected sets go away with the
		// old channels.
		channels.clear();
		output.clear();
		try {
			for(String line : Files.readAllLines(Paths.get("channels.txt"))) {
				String[] f = line.split(":");
				// A line with too few fields throws and ends the loop, so the lines after it are
				// skipped.
				add(new Channel(f[0], f[1], f[2], f[3].split(","), Boolean.parseBoolean(f[4])));
			}
		}
		catch(Exception e) {}
	}
	
	private void add(Channel channel) {
		channels.put(channel.name, channel);
		new File("chatlogs").mkdirs();
		channel.startLogger(new File("chatlogs", channel.name + ".log"), logDateFormat);
	}
	
	private void tell(Player player, String message) {
		player.sendMessage("§3[ChatChannels]§b " + message);
	}
	
	public void onLogin(Player player) {
		for(String name : defaultChannels) {
			Channel channel = channels.get(name);
			if(channel != null && channel.canJoin(player)) {
				channel.connected.add(player.getName());
				// Keeps the first joinable default channel, in listed order.
				output.putIfAbsent(player.getName(), channel);
			}
		}
	}
	
	public void onDisconnect(Player player) {
		for(Channel channel : channels.values())
			channel.connected.remove(player.getName());
		output.remove(player.getName());
	}
	
	public boolean onChat(Player player, String message) {
		Channel channel = output.get(player.getName());
		// With no output channel, false lets the line pass through as normal chat.
		if(channel == null)
			return false;
		String line = player.getName() + ": " + message;
		for(Player p : etc.getServer().getPlayerList())
			if(channel.connected.contains(p.getName()))
				p.sendMessage("§" + channel.colour + "[" + channel.tag + "] " + line);
		channel.log(line);
		return true;
	}
	
	public boolean onCommand(Player player, String[] split) {
		String command = split[0], me = player.getName();
		//How many words each command needs, with itself
		int words = Arrays.asList("/channels", "/chlist", "/chwho", "/ch", "/leavechannel", "/lch", "/newchannel", "/newch", "/delchannel", "/delch", "/settag").indexOf(command);
		if(words < 0)
			return false;
		// Index 0-2 (/channels, /chlist, /chwho) needs one word, 3-9 need two, and 10 (/settag)
		// needs three; /lch, at index 5, needs two.
		words = words < 3 ? 1 : words < 10 ? 2 : 3;
		// Without an argument, the player's output channel is used.
		Channel channel = split.length > 1 ? channels.get(split[1]) : output.get(me);
		if(split.length < words)
			tell(player, "Usage: " + command + " [channel]" + (words == 3 ? " [tag]" : ""));
		else if(command.equals("/channels")) {
			String list = "";
			for(Channel c : channels.values())
				if(c.viewable)
					list += " " + c.name;
			tell(player, "Channels:" + list);
		}
		else if(command.startsWith("/new")) {
			if(channel == null)
				add(new Channel(split[1]));
			tell(player, channel == null ? "Created " + split[1] : split[1] + " already exists");
		}
		else if(channel == null)
			tell(player, split.length > 1 ? "No channel " + split[1] : "No output channel");
		else if(words == 1)
			tell(player, channel.name + ": " + channel.listConnected());
		else if(words == 3) {
			channel.tag = split[2];
			tell(player, "Tag set");
		}
		else if(command.equals("/ch")) {
			// A player who is already connected keeps talking here even if canJoin now fails.
			if(channel.canJoin(player))
				channel.connected.add(me);
			if(channel.connected.contains(me))
				output.put(me, channel);
			tell(player, (output.get(me) == channel ? "Now talking in " : "You may not join ") + channel.name);
		}
		else if(command.startsWith("/del")) {
			channels.remove(channel.name);
			// Any player whose output was this channel loses it.
			output.values().removeIf(c -> c == channel);
			tell(player, "Deleted " + channel.name);
		}
		else {
			channel.connected.remove(me);
			// Clears output only if it points at this channel.
			output.remove(me, channel);
			tell(player, "Left " + channel.name);
		}
		return true;
	}
}
