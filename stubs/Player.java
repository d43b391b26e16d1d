/*
 * Messages print to standard output, and no groups means "default".
 */
import java.util.Arrays;

// Stand-in for the server mod's Player.
public class Player {
	final String name;
	final String[] groups;

	public Player(String name, String... groups) {
		this.name = name;
		this.groups = groups.length > 0 ? groups : new String[] {"default"};
	}

	public String getName() { return name; }
	public boolean isInGroup(String group) { return Arrays.asList(groups).contains(group); }
	public void sendMessage(String message) { System.out.println(name + " < " + message); }
}
