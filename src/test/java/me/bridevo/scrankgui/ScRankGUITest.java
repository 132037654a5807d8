/*
 * Runs the plugin end to end inside a Server over a temporary plugins folder with players Alice
 * and Bob, then issues commands and clicks and checks the open inventory and the printed output.
 * start writes config.yml before building the Server, since enabling happens inside its
 * constructor. Standard output goes to a buffer until restore, because replies to senders and the
 * issued-command lines both land there.
 */
package me.bridevo.scrankgui;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Runs the plugin on the stand-in server, with a config.yml whose names and commands carry each key
public class ScRankGUITest {

	// The config key behind each wool, by slot
	private static final String[] KEYS = { "Rank8", "Rank7", "Rank6", "Rank5", "Rank4", "Rank3", "Rank2", "Rank1", "Rank" };

	/**
	 * Gives each test an empty plugins folder that is removed afterwards, so one test's config
	 * never reaches another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private Server server;
	private Player alice;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		writeConfig("");
		server = new Server(folder.getRoot(), "Alice", "Bob");
		alice = server.getPlayerExact("Alice");
		// Gives Bob a display name unlike his name, so the tests can tell which of the two each
		// head shows.
		server.getPlayerExact("Bob").setDisplayName("Bobby");
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	/**
	 * Puts the key in each name and command: for key Rank1 and suffix New this gives name
	 * '&aRank1New' and command 'group Rank1New %player%'.
	 */
	private void writeConfig(String suffix) throws IOException {
		String yaml = "";
		for (String key : KEYS) {
			yaml += key + ":\n  name: '&a" + key + suffix + "'\n  command: 'group " + key + suffix + " %player%'\n";
		}
		new File(folder.getRoot(), "ScRankGUI").mkdirs();
		Files.write(new File(folder.getRoot(), "ScRankGUI/config.yml").toPath(), yaml.getBytes());
	}

	private InventoryClickEvent openRanksOfBob() {
		alice.performCommand("rank");
		// Slot 1 is Bob's head because Alice, listed first, takes slot 0.
		return server.click(alice, 1);
	}

	@Test
	public void enableWritesTheBundledConfigOnceAndKeepsAnEditedOne() throws Exception {
		File fresh = folder.newFolder();
		new Server(fresh, "Alice");
		assertTrue(out.toString().contains("-----ScRankGUI enabled-----"));
		// This path is read relative to the working directory, so the test expects to run from the
		// project root.
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")),
				Files.readAllBytes(new File(fresh, "ScRankGUI/config.yml").toPath()));
		// The config written in start still holds the test commands, so enabling kept the existing
		// file.
		assertTrue(new String(Files.readAllBytes(new File(folder.getRoot(), "ScRankGUI/config.yml").toPath())).contains("group Rank8"));
	}

	@Test
	public void rankOpensTheListWithAHeadPerOnlinePlayer() {
		alice.performCommand("rank");
		Inventory list = alice.getOpenInventory();
		assertEquals(ChatColor.BLUE + "Players List", list.getTitle());
		// 3 is the ordinal of SkullType.PLAYER, the durability of a player head.
		assertEquals(3, list.getItem(1).getDurability());
		SkullMeta bob = (SkullMeta) list.getItem(1).getItemMeta();
		assertEquals("Bob", bob.getOwner());
		assertEquals("Bobby", bob.getDisplayName());
		assertEquals("Alice", ((SkullMeta) list.getItem(0).getItemMeta()).getOwner());
		assertNull(list.getItem(2));
	}

	@Test
	public void clickingAHeadOpensTheRanksOfThatPlayer() {
		assertTrue(openRanksOfBob().isCancelled());
		Inventory ranks = alice.getOpenInventory();
		assertEquals(ChatColor.GREEN + "Ranks", ranks.getTitle());
		for (int slot = 0; slot < KEYS.length; slot++) {
			assertEquals(Material.WOOL, ranks.getItem(slot).getType());
			assertEquals(ChatColor.GREEN + KEYS[slot], ranks.getItem(slot).getItemMeta().getDisplayName());
		}
		for (int slot : new int[] { 9, 10, 11, 12, 15, 16, 17 }) {
			assertEquals(Material.STAINED_GLASS_PANE, ranks.getItem(slot).getType());
		}
		// The target's head shows the name Bob, not the display name Bobby seen in the list.
		assertEquals("Bob", ranks.getItem(13).getItemMeta().getDisplayName());
		assertEquals(Material.BARRIER, ranks.getItem(14).getType());
	}

	@Test
	public void everyWoolRunsItsOwnRankCommandForTheTarget() {
		openRanksOfBob();
		for (int slot = 0; slot < KEYS.length; slot++) {
			// Clearing the buffer per slot makes the check see only this click's command, and the
			// loop needs the ranks menu to stay open after each click.
			out.reset();
			assertTrue(server.click(alice, slot).isCancelled());
			assertTrue(out.toString().contains("Alice issued server command: /group " + KEYS[slot] + " Bob"));
		}
	}

	@Test
	public void barrierGoesBackWhilePanesAndBedrockOnlyCancelAndEmptyOrOutsideClicksDoNothing() {
		openRanksOfBob();
		out.reset();
		assertTrue(server.click(alice, 9).isCancelled());
		assertTrue(server.click(alice, 13).isCancelled());
		assertEquals(ChatColor.GREEN + "Ranks", alice.getOpenInventory().getTitle());
		assertFalse(out.toString().contains("issued server command"));
		assertTrue(server.click(alice, 14).isCancelled());
		assertEquals(ChatColor.BLUE + "Players List", alice.getOpenInventory().getTitle());
		// The menu is now the Players List, whose slot 5 is empty, and -1 is a click outside any
		// inventory; neither is cancelled.
		assertFalse(server.click(alice, 5).isCancelled());
		assertFalse(server.click(alice, -1).isCancelled());
	}

	@Test
	public void rankReloadShowsAnEditedNameAndCommand() throws IOException {
		writeConfig("New");
		server.run("/rankreload");
		openRanksOfBob();
		// Slot 7 holds KEYS[7], Rank1, so the reloaded name reads Rank1New.
		assertEquals(ChatColor.GREEN + "Rank1New", alice.getOpenInventory().getItem(7).getItemMeta().getDisplayName());
		server.click(alice, 7);
		assertTrue(out.toString().contains("Alice issued server command: /group Rank1New Bob"));
	}

	@Test
	public void rankFromTheConsoleAnswersWithAMessage() {
		out.reset();
		server.run("/rank");
		assertTrue(out.toString().contains("Only players can use /rank."));
	}
}
