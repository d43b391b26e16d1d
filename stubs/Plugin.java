// Stand-in for the server mod's Plugin.
public abstract class Plugin {
	public abstract void enable();
	public abstract void disable();
	public abstract void initialize();
}
