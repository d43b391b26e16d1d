/*
 * Wires one shared ChatListener into the server: initialize registers it for login, disconnect,
 * chat and command hooks. enable loads the listener's data, sets up channels, replays login
 * handling for every player already online and registers help text for eight commands. disable
 * removes those same eight commands.
 */
import java.util.List;

public class ChatChannels extends Plugin {

	public ChatListener listener = new ChatListener();
    
    public void enable() {
    	listener.load();
    	listener.configureData();//On startup, I use it once to load channels
    	
    	//Puts every online player back into the default channels
    	List<Player> allPlayers = etc.getServer().getPlayerList();
    	for(Player p : allPlayers) {
    		// Players online before the plugin was enabled never fire the LOGIN hook again, so
    		// their login handling is run here by hand.
    		listener.onLogin(p);//On startup, I use it to get the players' channels fixed
    		p.sendMessage("§3[ChatChannels]§b Plugin was reset. Returned to default channels.");
    	}
    	
    	//Plugin commands
	    etc.getInstance().addCommand("/leavechannel", "[Channel] (/lch)");
	    etc.getInstance().addCommand("/newchannel", "[Channel] (/newch)");
	    etc.getInstance().addCommand("/delchannel", "[Channel] (/delch)");
	    etc.getInstance().addCommand("/ch", "[Channel] - Change your output channel");
	    etc.getInstance().addCommand("/settag", "[channel] [tag] - Set the tag of the current channel");
	    etc.getInstance().addCommand("/channels", " - List all the channels");
	    etc.getInstance().addCommand("/chlist", " *[channel] - List players in channel, *Optional");
	    etc.getInstance().addCommand("/chwho", " *[channel] - List players in channel, *Optional");
    }
    
    public void disable() {
    	// This list mirrors the commands added in enable; any command added there must also be
    	// removed here.
    	etc.getInstance().removeCommand("/leavechannel");
    	etc.getInstance().removeCommand("/newchannel");
    	etc.getInstance().removeCommand("/delchannel");
    	etc.getInstance().removeCommand("/ch");
    	etc.getInstance().removeCommand("/settag");
    	etc.getInstance().removeCommand("/channels");
    	etc.getInstance().removeCommand("/chlist");
    	etc.getInstance().removeCommand("/chwho");
    }

    public void initialize() {//Registers the listener hooks
    	// All four hooks share one listener instance, so its state is common to login, disconnect,
    	// chat and command handling.
    	etc.getLoader().addListener(PluginLoader.Hook.LOGIN, listener, this, PluginListener.Priority.MEDIUM);
    	etc.getLoader().addListener(PluginLoader.Hook.DISCONNECT, listener, this, PluginListener.Priority.MEDIUM);
    	etc.getLoader().addListener(PluginLoader.Hook.CHAT, listener, this, PluginListener.Priority.MEDIUM);
    	etc.getLoader().addListener(PluginLoader.Hook.COMMAND, listener, this, PluginListener.Priority.MEDIUM);
    }
}
