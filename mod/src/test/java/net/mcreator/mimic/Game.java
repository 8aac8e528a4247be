/*
 * Runs the game in-process through Main.start and keeps everything it prints in a UTF-8 byte
 * buffer, so tests can send commands in order and search the printed lines.
 */
package net.mcreator.mimic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.main.Main;

/** Starts the stand-in game in-process, as Main does, and keeps what it prints. */
class Game {
	final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	final Main host;

	Game(String... args) {
		host = Main.start(new PrintStream(bytes, true, StandardCharsets.UTF_8), args);
	}

	Game run(String... commands) {
		for (String command : commands)
			host.command(command);
		return this;
	}

	List<String> lines() {
		return Arrays.asList(bytes.toString(StandardCharsets.UTF_8).split("\n"));
	}

	/**
	 * Matches a substring in any line printed so far, so earlier output counts too.
	 */
	boolean printed(String line) {
		return lines().stream().anyMatch(l -> l.contains(line));
	}

	long count(String line) {
		return lines().stream().filter(l -> l.contains(line)).count();
	}
}
