// Stand-in for the server mod's Group.
public class Group {
	public String Name;

	public Group(String name) { Name = name; }
}
