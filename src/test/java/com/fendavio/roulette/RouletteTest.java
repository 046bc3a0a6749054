/*
 * Drives the roulette plug-in end to end through StandInServer.main, whose console prints each eco
 * command instead of moving money, so the tests check printed text. run swaps standard input and
 * output around one server run and returns what was printed, and bets builds on it to check many
 * single bets. The config file on disk is shared by all tests, so each test starts with it
 * deleted.
 */
package com.fendavio.roulette;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The stand-in server loads Roulette through plugin.yml; player Steve types the input.
class RouletteTest {
	static final Path CONFIG = Path.of("plugins/Roulette/config.yml");

	@BeforeEach
	void removeConfig() throws Exception {
		Files.deleteIfExists(CONFIG);
	}

	static String run(String input, String playerAndPermissions) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(bytes));
		try {
			StandInServer.main(playerAndPermissions.split(" "));
		} finally {
			// Restored in finally, so a run that throws still leaves later output on the real
			// console.
			System.setOut(out);
		}
		return bytes.toString();
	}

	// Repeats a bet until it has won and lost: each bet takes the stake, only a win pays.
	static String bets(String line, String stake, String paid, String permission) throws Exception {
		String output = run((line + "\n").repeat(3000), "Steve " + permission);
		// Piece 0 is the output before the first bet; each later piece starts with one bet's stake
		// and runs to the next take.
		String[] bets = output.split("\\[console\\] eco take Steve ");
		int wins = 0;
		for (int i = 1; i < bets.length; i++) {
			boolean win = bets[i].contains("You have won $");
			assertTrue(bets[i].startsWith(stake + "\n"));
			assertEquals(win, bets[i].contains("eco give"));
			assertEquals(win, bets[i].contains("eco give Steve " + paid + "\n"));
			assertEquals(!win, bets[i].contains("lost $" + stake + "\n"));
			wins += win ? 1 : 0;
		}
		// 3000 lines give 3001 pieces only if no bet was refused.
		assertEquals(3001, bets.length);
		assertTrue(wins > 0 && wins < 3000);
		return output;
	}

	@Test
	void enableWritesTheDefaultConfig() throws Exception {
		assertTrue(run("/rouletteb\n", "Steve roulette.both").contains("Server Roulette"));
		assertEquals("title: Server Roulette\nbothMultiplier: 72\ncolorMultiplier: 1.5\nnumberMultiplier: 36\n",
				Files.readString(CONFIG));
	}

	@Test
	void both() throws Exception {
		// 7200.0 is 100 times the default bothMultiplier of 72; this command echoes its stake
		// without the .0 the other two print.
		bets("/rouletteb red 7 100", "100", "7200.0", "roulette.both");
	}

	@Test
	void color() throws Exception {
		bets("/roulettec black 100", "100.0", "150.0", "roulette.color");
	}

	@Test
	void numberPaysTheKeptConfig() throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, "title: Casino\nnumberMultiplier: 2\n");
		// numberMultiplier 2 pays 200.0 on a stake of 100, and the file stays as written, so the
		// default config is not copied over it.
		assertTrue(bets("/rouletten 7 100", "100.0", "200.0", "roulette.number").contains("Casino"));
		assertEquals("title: Casino\nnumberMultiplier: 2\n", Files.readString(CONFIG));
	}

	@Test
	void refusals() throws Exception {
		// The first line lacks the slash, so it goes to the console; each other line is refused
		// and answered with its usage.
		String output = run("rouletteb red 7 100\n"
				+ "/rouletteb red 7\n/rouletteb green 7 100\n/rouletteb red 37 100\n/rouletteb red 7 10001\n"
				+ "/roulettec red\n/roulettec blue 100\n/roulettec red 0\n/roulettec red 10001\n"
				+ "/rouletten 7\n/rouletten 37 100\n/rouletten 7 0\n/rouletten 7 10001\n",
				"Steve roulette.both roulette.color roulette.number");
		String b = "/rouletteb <red|black> <0-36> <bet>", c = "/roulettec <red|black> <bet>", n = "/rouletten <0-36> <bet>";
		assertEquals(List.of(b, b, b, b, c, c, c, c, n, n, n, n), output.lines().filter(l -> l.startsWith("/")).toList());
		assertTrue(output.contains("Only players can use that command"));
		assertFalse(output.contains("eco"));
		// Steve holds no permission here, and both refusal texts must appear among the three
		// commands.
		output = run("/rouletteb red 7 100\n/roulettec red 100\n/rouletten 7 100\n", "Steve");
		assertTrue(output.contains("You do not have permission to use that command"));
		assertTrue(output.contains("You do not have access to that command"));
		assertFalse(output.contains("eco"));
	}
}
