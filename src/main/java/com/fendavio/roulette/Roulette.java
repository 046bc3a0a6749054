package com.fendavio.roulette;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Roulette extends JavaPlugin {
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

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use that command");
			return true;
		}
		Player player = (Player) sender;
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
				if (args.length == 0 || args.length == 1 || args.length == 2) {
					return false;
				} else {
					String zero = args[0];
					int two;
					int three;
					try {
						two = Integer.parseInt(args[1]);
						three = Integer.parseInt(args[2]);
					} catch (NumberFormatException e) {
						return false;
					}
					if (zero.equalsIgnoreCase("red")
							|| zero.equalsIgnoreCase("black")) {
						if (two >= 0 && two <= 36) {
							if (three >= 0 && three <= 10000) {
								int random = generator.nextInt(37);
								int randomc = generator.nextInt(2);
								String randoms;
								if (randomc == 1) {
									randoms = "red";
								} else {
									randoms = "black";
								}
								getServer()
										.dispatchCommand(
												getServer().getConsoleSender(),
												"eco take " + player.getName()
														+ " " + three);
								player.sendMessage(ChatColor.AQUA
										+ "============" + ChatColor.RED
										+ getConfig().getString("title")
										+ ChatColor.AQUA + "============");
								if (randoms.equalsIgnoreCase("red")) {
									player.sendMessage(ChatColor.AQUA
											+ "The color chosen is: "
											+ ChatColor.RED + randoms);
									player.sendMessage(ChatColor.AQUA
											+ "The number chosen is: "
											+ ChatColor.RED + random);
								} else {
									player.sendMessage(ChatColor.AQUA
											+ "The color chosen is: "
											+ ChatColor.DARK_GRAY + randoms);
									player.sendMessage(ChatColor.AQUA
											+ "The number chosen is: "
											+ ChatColor.DARK_GRAY + random);
								}
								if (zero.equalsIgnoreCase("red")) {
									player.sendMessage(ChatColor.AQUA
											+ "The color you chose was: "
											+ ChatColor.RED + zero);
									player.sendMessage(ChatColor.AQUA
											+ "The number you chose was: "
											+ ChatColor.RED + two);
								} else {
									player.sendMessage(ChatColor.AQUA
											+ "The color you chose was: "
											+ ChatColor.DARK_GRAY + zero);
									player.sendMessage(ChatColor.AQUA
											+ "The number you chose was: "
											+ ChatColor.DARK_GRAY + two);
								}
								if ((zero.equalsIgnoreCase(randoms))
										&& (two == random)) {
									player.sendMessage(ChatColor.GOLD
											+ "Congarations! You have won $"
											+ three * 72);
									getServer()
											.dispatchCommand(
													getServer()
															.getConsoleSender(),
													"eco give "
															+ player.getName()
															+ " "
															+ three
															* getConfig()
																	.getDouble(
																			"bothMultiplier"));
								} else {
									player.sendMessage(ChatColor.DARK_GRAY
											+ "You have lost $" + three);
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
				if (args.length == 0 || args.length == 1) {
					return false;
				} else {
					Random generator = new Random();
					String zero = args[0];
					int random = generator.nextInt(2);
					double two;
					try {
						two = Double.parseDouble(args[1]);
					} catch (NumberFormatException e) {
						return false;
					}
					String randoms;
					if (random == 1) {
						randoms = "red";
					} else {
						randoms = "black";
					}

					if ((zero.equalsIgnoreCase("red")
							|| zero.equalsIgnoreCase("black")) && (two > 0 && two <= 10000)) {
						getServer().dispatchCommand(
								getServer().getConsoleSender(),
								"eco take " + player.getName() + " " + two);
						player.sendMessage(ChatColor.AQUA + "============"
								+ ChatColor.RED + getConfig().getString("title")
								+ ChatColor.AQUA + "============");
						if (randoms.equalsIgnoreCase("red")) {
							player.sendMessage(ChatColor.AQUA
									+ "The color chosen is: " + ChatColor.RED
									+ randoms);
						} else {
							player.sendMessage(ChatColor.AQUA
									+ "The color chosen is: "
									+ ChatColor.DARK_GRAY + randoms);
						}
						if (zero.equalsIgnoreCase("red")) {
							player.sendMessage(ChatColor.AQUA
									+ "The color you chose was: "
									+ ChatColor.RED + zero);
						} else {
							player.sendMessage(ChatColor.AQUA
									+ "The color you chose was: "
									+ ChatColor.DARK_GRAY + zero);
						}
						if (zero.equalsIgnoreCase(randoms)) {
							player.sendMessage(ChatColor.GOLD
									+ "Congarations! You have won $" + two
									* 1.5);
							getServer().dispatchCommand(
									getServer().getConsoleSender(),
									"eco give " + player.getName() + " " + two
											* getConfig().getDouble("colorMultiplier"));
						} else {
							player.sendMessage(ChatColor.DARK_GRAY
									+ "Sorry, you have lost $" + two);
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
					double two;
					int zero;
					try {
						two = Integer.parseInt(args[1]);
						zero = Integer.parseInt(args[0]);
					} catch (NumberFormatException e) {
						return false;
					}
					int random = generator.nextInt(37);
					if (zero >= 0 && zero <= 36) {
						if (two > 0 && two <= 10000) {
							getServer().dispatchCommand(
									getServer().getConsoleSender(),
									"eco take " + player.getName() + " " + two);
							player.sendMessage(ChatColor.AQUA + "============"
									+ ChatColor.RED + getConfig().getString("title")
									+ ChatColor.AQUA + "============");
							player.sendMessage(ChatColor.AQUA
									+ "The number chosen was " + random);
							player.sendMessage(ChatColor.AQUA
									+ "The number you chose was " + zero);
							if (random == zero) {
								player.sendMessage(ChatColor.GOLD
										+ "You have won $" + two * 36);
								getServer().dispatchCommand(
										getServer().getConsoleSender(),
										"eco give " + player.getName() + " "
												+ two * getConfig().getDouble("numberMultiplier"));
							} else {
								player.sendMessage(ChatColor.DARK_GRAY
										+ "You have lost $" + two);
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
		return true;
	}
}
