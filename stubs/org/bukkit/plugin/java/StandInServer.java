// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names into plugins/<name>/, then reads
// standard input as one player's chat; a line without the / is typed on the console. Its console prints the
// commands it is handed (no economy plug-in).
// Start: StandInServer <player> [permission...]
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
	private final Console console = new Console();

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Only prints the line and always returns true; Bukkit runs the command and returns false when
	 * none is found.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		System.out.println("[" + sender.getName() + "] " + commandLine);
		return true;
	}

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.server = new StandInServer();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.onEnable();
		Sender player = new Sender(args[0], List.of(args).subList(1, args.length));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank()) {
				continue;
			}
			CommandSender sender = line.startsWith("/") ? player : plugin.server.getConsoleSender();
			String[] words = line.substring(sender == player ? 1 : 0).trim().split(" +");
			String name = words[0].toLowerCase();
			if (!commands.containsKey(name)) {
				sender.sendMessage("Unknown command: /" + words[0]);
				continue;
			}
			try {
				if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(commands.get(name).get("usage").replace("<command>", words[0]));
				}
			} catch (RuntimeException e) {
				sender.sendMessage("An internal error occurred while attempting to perform this command");
			}
		}
	}

	// The player: what it is sent goes to standard output.
	record Sender(String name, List<String> permissions) implements Player {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public String getName() {
			return name;
		}

		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}
	}

	// The console holds every permission; what it is sent goes to standard output too.
	record Console() implements ConsoleCommandSender {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public String getName() {
			return "console";
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	}
}
