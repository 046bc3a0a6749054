/*
 * Runs a roulette game for players through three chat commands, each of which takes a stake
 * through the economy, draws a random result and pays out on a match. Bets on both colour and
 * number use rouletteb, colour alone uses roulettec, and number alone uses rouletten. onEnable
 * fills in missing configuration values for the title and the three payout multipliers, which
 * onCommand reads on every spin. Money moves only as text commands ("eco take" and "eco give")
 * sent through the server console, so the balance itself is handled by whichever plugin provides
 * the eco command.
 */
package com.fendavio.roulette;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Roulette extends JavaPlugin {
	/**
	 * saveDefaultConfig writes the bundled config.yml only if no file exists yet. The checks after
	 * it set a key only when it is absent, and only in the in-memory configuration, since nothing
	 * here saves it back.
	 */
	public void onEnable() {
		saveDefaultConfig();
		if (getConfig().getString("title") == null) {
			getConfig().set("title", "Server Roulette");
		}
		if (getConfig().getString("bothMultiplier") == null) {
			getConfig().set("bothMultiplier", "72");
		}
		if (getConfig().getString("colorMultiplier") == null) {
			getConfig().set("colorMultiplier", "1.5");
		}
		if (getConfig().getString("numberMultiplier") == null) {
			getConfig().set("numberMultiplier", "36");
		}
	}

	/**
	 * The command name selects the game branch. Returning false makes Bukkit show the command's
	 * usage text, and that is how each branch reports missing, non-numeric or out-of-range
	 * arguments.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Later steps need a player name for the eco commands and a target for the result
		// messages, so console and other senders are refused here.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use that command");
			return true;
		}
		Player player = (Player) sender;
		// This banner and help text go out on every rouletteb call, before the permission and
		// argument checks in the next block.
		if (cmd.getName().equalsIgnoreCase("rouletteb")) {
			player.sendMessage(ChatColor.AQUA + "============" + ChatColor.RED
					+ getConfig().getString("title") + ChatColor.AQUA
					+ "============");
			player.sendMessage(ChatColor.AQUA
					+ "The commands for this plugin are /rouletteb, /roulettec, and /rouletten");
		}
		if (cmd.getName().equalsIgnoreCase("rouletteb")) {
			if (player.hasPermission("roulette.both")) {
				Random generator = new Random();
				// The order is colour, number, stake, so fewer than three arguments is a usage
				// error. Any extra arguments are ignored.
				if (args.length == 0 || args.length == 1 || args.length == 2) {
					return false;
				} else {
					String color = args[0];
					int number;
					int bet;
					// The number and the stake must both be whole numbers here, unlike roulettec,
					// which accepts a decimal stake.
					try {
						number = Integer.parseInt(args[1]);
						bet = Integer.parseInt(args[2]);
					} catch (NumberFormatException e) {
						return false;
					}
					// The stake is allowed in the range 0 to 10000 inclusive, and the number in
					// the range 0 to 36 inclusive.
					if (color.equalsIgnoreCase("red")
							|| color.equalsIgnoreCase("black")) {
						if (number >= 0 && number <= 36) {
							if (bet >= 0 && bet <= 10000) {
								// The number and the colour are drawn independently, so a winning
								// combined bet has odds of 1/37 × 1/2, or 1 in 74.
								int random = generator.nextInt(37);
								int randomColorIndex = generator.nextInt(2);
								String randomColor;
								if (randomColorIndex == 1) {
									randomColor = "red";
								} else {
									randomColor = "black";
								}
								// The stake is taken before the result is shown. The later payout
								// is therefore the gross return, not the profit.
								getServer()
										.dispatchCommand(
												getServer().getConsoleSender(),
												"eco take " + player.getName()
														+ " " + bet);
								player.sendMessage(ChatColor.AQUA
										+ "============" + ChatColor.RED
										+ getConfig().getString("title")
										+ ChatColor.AQUA + "============");
								if (randomColor.equalsIgnoreCase("red")) {
									player.sendMessage(ChatColor.AQUA
											+ "The color chosen is: "
											+ ChatColor.RED + randomColor);
									player.sendMessage(ChatColor.AQUA
											+ "The number chosen is: "
											+ ChatColor.RED + random);
								} else {
									player.sendMessage(ChatColor.AQUA
											+ "The color chosen is: "
											+ ChatColor.DARK_GRAY + randomColor);
									player.sendMessage(ChatColor.AQUA
											+ "The number chosen is: "
											+ ChatColor.DARK_GRAY + random);
								}
								if (color.equalsIgnoreCase("red")) {
									player.sendMessage(ChatColor.AQUA
											+ "The color you chose was: "
											+ ChatColor.RED + color);
									player.sendMessage(ChatColor.AQUA
											+ "The number you chose was: "
											+ ChatColor.RED + number);
								} else {
									player.sendMessage(ChatColor.AQUA
											+ "The color you chose was: "
											+ ChatColor.DARK_GRAY + color);
									player.sendMessage(ChatColor.AQUA
											+ "The number you chose was: "
											+ ChatColor.DARK_GRAY + number);
								}
								if ((color.equalsIgnoreCase(randomColor))
										&& (number == random)) {
									player.sendMessage(ChatColor.GOLD
											+ "Congarations! You have won $"
											+ bet * 72);
									// Concatenating with a double yields a decimal amount. For
									// example, a bet of 100 with bothMultiplier 72 sends "eco give
									// <name> 7200.0".
									getServer()
											.dispatchCommand(
													getServer()
															.getConsoleSender(),
													"eco give "
															+ player.getName()
															+ " "
															+ bet
															* getConfig()
																	.getDouble(
																			"bothMultiplier"));
								} else {
									player.sendMessage(ChatColor.DARK_GRAY
											+ "You have lost $" + bet);
								}
							} else {

								return false;
							}
						} else {
							return false;
						}
					} else {
						return false;
					}
				}
			} else {
				player.sendMessage(ChatColor.RED
						+ "You do not have permission to use that command");
			}
		}
		if (cmd.getName().equalsIgnoreCase("roulettec")) {
			if (player.hasPermission("roulette.color")) {
				// Expects a colour and then a stake. Unlike the other branches, this one prints no
				// banner or help before checking.
				if (args.length == 0 || args.length == 1) {
					return false;
				} else {
					Random generator = new Random();
					String color = args[0];
					// Drawn before the arguments are validated, so invalid input still uses a
					// random value that is then discarded.
					int randomColorIndex = generator.nextInt(2);
					double bet;
					try {
						bet = Double.parseDouble(args[1]);
					} catch (NumberFormatException e) {
						return false;
					}
					String randomColor;
					if (randomColorIndex == 1) {
						randomColor = "red";
					} else {
						randomColor = "black";
					}

					// The stake must be strictly positive, at most 10000, and may be fractional.
					if ((color.equalsIgnoreCase("red")
							|| color.equalsIgnoreCase("black")) && (bet > 0 && bet <= 10000)) {
						getServer().dispatchCommand(
								getServer().getConsoleSender(),
								"eco take " + player.getName() + " " + bet);
						player.sendMessage(ChatColor.AQUA + "============"
								+ ChatColor.RED + getConfig().getString("title")
								+ ChatColor.AQUA + "============");
						if (randomColor.equalsIgnoreCase("red")) {
							player.sendMessage(ChatColor.AQUA
									+ "The color chosen is: " + ChatColor.RED
									+ randomColor);
						} else {
							player.sendMessage(ChatColor.AQUA
									+ "The color chosen is: "
									+ ChatColor.DARK_GRAY + randomColor);
						}
						if (color.equalsIgnoreCase("red")) {
							player.sendMessage(ChatColor.AQUA
									+ "The color you chose was: "
									+ ChatColor.RED + color);
						} else {
							player.sendMessage(ChatColor.AQUA
									+ "The color you chose was: "
									+ ChatColor.DARK_GRAY + color);
						}
						// Worked case: a stake of 10 is taken first, then a match with
						// colorMultiplier 1.5 gives back 15.0, for a net gain of 5.
						if (color.equalsIgnoreCase(randomColor)) {
							player.sendMessage(ChatColor.GOLD
									+ "Congarations! You have won $" + bet
									* 1.5);
							getServer().dispatchCommand(
									getServer().getConsoleSender(),
									"eco give " + player.getName() + " " + bet
											* getConfig().getDouble("colorMultiplier"));
						} else {
							player.sendMessage(ChatColor.DARK_GRAY
									+ "Sorry, you have lost $" + bet);
						}
					} else {
						return false;
					}
				}
			} else {
				player.sendMessage(ChatColor.RED
						+ "You do not have access to that command");
			}
		}
		if (cmd.getName().equalsIgnoreCase("rouletten")) {
			if (player.hasPermission("roulette.number")) {
				if (args.length == 0 || args.length == 1) {
					return false;
				} else {
					Random generator = new Random();
					double bet;
					int number;
					try {
						// The stake is parsed as an int and widened to double. A stake of 50
						// therefore appears as "50.0" in the eco commands and messages.
						bet = Integer.parseInt(args[1]);
						number = Integer.parseInt(args[0]);
					} catch (NumberFormatException e) {
						return false;
					}
					int random = generator.nextInt(37);
					if (number >= 0 && number <= 36) {
						// Valid input is a number from 0 to 36 and a stake from 1 to 10000.
						if (bet > 0 && bet <= 10000) {
							getServer().dispatchCommand(
									getServer().getConsoleSender(),
									"eco take " + player.getName() + " " + bet);
							player.sendMessage(ChatColor.AQUA + "============"
									+ ChatColor.RED + getConfig().getString("title")
									+ ChatColor.AQUA + "============");
							player.sendMessage(ChatColor.AQUA
									+ "The number chosen was " + random);
							player.sendMessage(ChatColor.AQUA
									+ "The number you chose was " + number);
							if (random == number) {
								player.sendMessage(ChatColor.GOLD
										+ "You have won $" + bet * 36);
								// A win pays stake × numberMultiplier. For example, 50 × 36 gives
								// 1800.0, on top of the 50 already taken.
								getServer().dispatchCommand(
										getServer().getConsoleSender(),
										"eco give " + player.getName() + " "
												+ bet * getConfig().getDouble("numberMultiplier"));
							} else {
								player.sendMessage(ChatColor.DARK_GRAY
										+ "You have lost $" + bet);
							}
						} else {
							return false;
						}
					} else {
						return false;
					}
				}
			}
		}
		// This is reached after every completed spin and after every permission refusal, so none
		// of them triggers the usage text.
		return true;
	}
}
