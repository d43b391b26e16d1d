/*
 * Runs the console server on a scripted session of logins, chat, channel commands, a reload and a
 * quit, and captures standard output. It then checks that ann's line reached the Global log and
 * that disable on a fresh ChatChannels leaves no commands registered.
 */
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class ChatChannelsTest {
	@Test
	public void channelsThroughTheConsoleServer() throws Exception {
		// Removed first, so the log check below cannot pass on a line from an earlier run.
		Files.deleteIfExists(Paths.get("chatlogs/Global.log"));
		System.setIn(new ByteArrayInputStream(("join ann\njoin bob admin\nann: hello\nbob: hi\nbob: /ch Global\n"
			+ "bob: /ch Staff\nbob: /settag Staff X\nbob: hey\nbob: /ch\nbob: /lch Nope\nbob: /newch Staff\nann: /lch Global\n"
			+ "ann: x\nbob: /newch Dev\nann: /ch Dev\nann: /chwho\nbob: /delch Dev\nann: /chwho\nbob: /newch Dev\nreload\n"
			+ "ann: /channels\nann: /chwho\nquit ann\nbob: /chlist Global\nbob: /foo\n").getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Server.main(null);
		int at = 0;
		// Each search starts where the last match was found, so these fragments must appear in
		// this order.
		for(String line : new String[] {"f[G] ann: hello", "<bob> hi", "not join Global", "c[X] bob: hey",
			"Usage: /ch", "No channel Nope", "Staff already", "<ann> x", "Dev: [ann]", "No output",
			"Channels: Global\n", "Global: [ann]", "Global: []", "Commands: {"})
			assertTrue(line, (at = out.toString().indexOf(line, at)) >= 0);
		assertTrue(new String(Files.readAllBytes(Paths.get("chatlogs/Global.log"))).contains("] ann: hello"));
		new ChatChannels().disable();
		assertTrue(etc.getInstance().commands.isEmpty());
	}
}
