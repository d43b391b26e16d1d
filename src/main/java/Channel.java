import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class Channel {
	public String name, tag, colour;//Name, tag, and the colour of the channel
	public String[] groups;//What groups are allowed to join this channel
	public ArrayList<String> connected;//Names of the players that are in the channel
	public boolean viewable;//True if this channel should show up in the list
	public BufferedWriter channelLogFile = null;
	public SimpleDateFormat logDateFormat;
	private final String newLine = System.getProperty("line.separator");
	
	public Channel(String name) {
		// The tag defaults to the first character of the name, so an empty name throws here; the
		// colour defaults to "f".
		this(name, name.substring(0, 1), "f", null, true);
	}
	
	public Channel(String name, String tag, String colour, String[] groups, boolean viewable) {//tag -> what the players will see in front of the message
		connected = new ArrayList<String>();
		this.name = name;//colour -> the colour code of the channel
		
		this.tag = tag;
		this.colour = colour;
		
		// With no groups given, only the server's default group may join; "default" is kept if the
		// server reports none.
		if(groups == null) {
			this.groups = new String[1];
			this.groups[0] = "default";
			Group g = etc.getInstance().getDefaultGroup();
			if(g != null) {
				this.groups[0] = g.Name;
			}
		} else {
			this.groups = groups;
		}
		this.viewable = viewable;
	}
	
	//A player can join if not already connected and in one of the allowed groups
	public boolean canJoin(Player player) {
		// A player already in the channel is refused, so the same name is never added twice
		// through this check.
		if(connected.contains(player.getName()))
			return false;
		
		for(String group : groups)
			if(player.isInGroup(group))
				return true;
		
		return false;
	}
	
	public ArrayList<String> listConnected() {
		// Returns a copy, so callers can change the list without touching the channel's own
		// members.
		ArrayList<String> list = new ArrayList<String>();
		for(String p : connected) {
			list.add(p);
		}
		return list;
	}
	
	//Logging channel data
	public boolean startLogger(File f, SimpleDateFormat dateFormat) {
		// A null format would fail on every log line, so the logger is never opened without one.
		if(dateFormat == null) return false;
		try {
			logDateFormat = dateFormat;
			// Opens in append mode, so a restart adds to the old log instead of erasing it.
			channelLogFile = new BufferedWriter(new FileWriter(f, true));
			// Writes a separator line to mark where each logging session begins.
			log("------");
			return true;
		}
		catch(Exception e) {
			return false;
		}
	}
	
	public void log(String str) {
		if(channelLogFile != null) {
			try {
				channelLogFile.write("["+logDateFormat.format(System.currentTimeMillis())+"] "+str+newLine);
				// Flushes after every line so nothing is lost if the server stops without closing
				// the writer.
				channelLogFile.flush();
			}
			catch(Exception e) {}
		}
	}
}
