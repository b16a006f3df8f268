/*
 * Drives the plug-in through the stub Server's console lines and checks what they print and what
 * the players file holds. Before each test, a Server is built on a fresh temporary folder, and
 * building it enables the plug-in. The checks read the plug-in's static files and configurations
 * (fConfig, fPlayer, cPlayers, cConfig) and its Function helpers.
 */
package br.crazy.pvplevel;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class PvPLevelTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Stub players, the console and World all print to System.out, so capturing it captures
		// every reply. UTF-8 keeps the § colour codes intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// "Legendchat" is listed as installed, so the server's getPlugin("Legendchat") is non-null
		// for the plug-in.
		server = new Server(folder.getRoot(), "Legendchat");
	}

	private String run(String... lines) throws Exception {
		// Clearing the buffer first means each result holds only the output of these lines.
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString("UTF-8");
	}

	private String players() throws Exception {
		return new String(Files.readAllBytes(PvPLevel.fPlayer.toPath()));
	}

	@Test
	public void enableWritesConfigAndEmptyPlayers() throws Exception {
		assertTrue(PvPLevel.fConfig.exists());
		assertEquals("", players());
	}

	@Test
	public void withoutLegendchatListenersAndCommandStop() throws Exception {
		// Nothing is installed here. "Unknown command" for a registered command means the stub
		// server is disabled, the {level} tag is simply stripped, and level 20 leaves the damage
		// at 4.
		server = new Server(folder.newFolder());
		PvPLevel.cPlayers.set("Steve.Level", 20);
		assertEquals("[Steve] Unknown command\n<Steve> hi\ndamage 4\n", run("Steve /leveldamage upgrade", "Steve chat hi", "Steve hit WITCH 4"));
	}

	@Test
	public void helpForOperatorsUsageForOthers() throws Exception {
		// A non-op player gets the plugin.yml usage, because the executor returned false. The
		// console, which is always op, gets the help lines.
		assertEquals("[Steve] /leveldamage upgrade|setlevel|reload\n", run("Steve /leveldamage"));
		assertTrue(run("console /leveldamage").contains("§8[§aPvPLevel§8] §a/leveldamage reload"));
	}

	@Test
	public void upgradeOnlyOnce() throws Exception {
		run("Steve /leveldamage upgrade");
		// The new entry is on disk at once, with level 0 and exp 0.
		assertEquals("Steve: {Level: 0, Exp: 0}\n", players());
		PvPLevel.cPlayers.set("Steve.Exp", 2);
		// A second upgrade is refused and leaves the raised exp of 2 in place.
		assertEquals("[Steve] §cYou've done upgrade !\n", run("Steve /leveldamage upgrade"));
		assertEquals(2, Function.getExp("Steve"));
		// The console cannot upgrade, so it gets the usage.
		assertEquals("/leveldamage upgrade|setlevel|reload\n", run("console /leveldamage upgrade"));
	}

	@Test
	public void setlevelKeepsExpAndErrorsChangeNothing() throws Exception {
		run("Steve /leveldamage upgrade", "console /leveldamage setlevel Steve 7", "Steve kill Alex");
		// The four errors, in order, are a missing level, a player who has not upgraded, a
		// non-numeric level, and a non-op sender.
		assertEquals("§8[§aPvPLevel§8] §c /leveldamage setlevel <Player> <Level>\n§cPlayer doesn't have upgrade\n§cError: This level contains letters or symbols!\n[Steve] /leveldamage upgrade|setlevel|reload\n",
				run("console /leveldamage setlevel Steve", "console /leveldamage setlevel Alex 3", "console /leveldamage setlevel Steve 3a", "Steve /leveldamage setlevel Steve 3"));
		// Exp 1 is from the kill of Alex, and none of the failed commands changed the entry.
		assertEquals("Steve: {Level: 7, Exp: 1}\n", players());
		assertTrue(Function.getLevel("Steve") == 7 && Function.playerExist(server.player("Steve")) && !Function.playerExist(server.player("Alex")));
	}

	@Test
	public void reloadShowsTheEditedTag() throws Exception {
		// Only the file on disk is edited, so the new tag can only show after the reload reads it.
		// Here &e becomes §e.
		Files.write(PvPLevel.fConfig.toPath(), "Tag: '&e%level% '".getBytes());
		assertTrue(run("Steve /leveldamage upgrade", "console /leveldamage reload", "Steve chat hi").endsWith("§e0 <Steve> hi\n"));
	}

	@Test
	public void chatTagOnlyForUpgraded() throws Exception {
		// Alex has not upgraded, so his {level} tag stays empty.
		assertTrue(run("Steve /leveldamage upgrade", "Steve chat hi there", "Alex chat hi").endsWith("§7[§aLv 0§7] <Steve> hi there\n<Alex> hi\n"));
	}

	@Test
	public void hitsAddTheBonusOfThresholdsBelowTheLevel() throws Exception {
		run("Steve /leveldamage upgrade", "console /leveldamage setlevel Steve 10");
		// At level 10, a hit of 4 becomes 5.
		assertEquals("effect STEP_SOUND 49\ndamage 5\n", run("Steve hit WITCH 4"));
		run("console /leveldamage setlevel Steve 11");
		// At level 11 the bonus rises to +3. Alex's hit on Steve keeps its damage of 4 but still
		// plays an effect.
		assertEquals("effect STEP_SOUND 42\ndamage 7\neffect STEP_SOUND 152\ndamage 4\n", run("Steve hit SPIDER 4", "Alex hit Steve 4"));
	}

	@Test
	public void killsLevelUpAfterTotalExpPlusOne() throws Exception {
		// The witch kill does not count, so three player kills give exp 3 at level 0.
		run("Steve /leveldamage upgrade", "Steve kill WITCH", "Steve kill Alex", "Steve kill Alex", "Steve kill Alex");
		assertEquals(3, Function.getExp("Steve"));
		// The fourth kill, which is the total exp plus one, levels up.
		assertEquals("[Steve] §aLevel up!\n[Steve] §fYou are now level §a1\n", run("Steve kill Alex"));
		// With KillOnlyPlayer off, the witch kill counts, and the resulting Exp: 1 shows that exp
		// restarted after the level-up.
		PvPLevel.cConfig.set("KillOnlyPlayer", false);
		run("Steve kill WITCH");
		assertEquals("Steve: {Level: 1, Exp: 1}\n", players());
	}

	@Test
	public void savesAtOnceEveryThirtySecondsAndAtStop() throws Exception {
		for (int tick = 0; tick <= 600; tick++) {
			PvPLevel.cPlayers.set("Alex", tick);
			server.tick();
			// The file shows 0 from tick 0 until tick 599, then 600 at tick 600. So the save runs
			// at the first tick and then every 600 ticks.
			assertEquals("{Alex: " + (tick < 600 ? 0 : 600) + "}\n", players());
		}
		PvPLevel.cPlayers.set("Alex", 601);
		// Stopping disables the plug-in, which must save the latest value.
		run("stop");
		assertEquals("{Alex: 601}\n", players());
	}
}
