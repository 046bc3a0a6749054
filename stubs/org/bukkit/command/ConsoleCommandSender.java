// Stand-in for the Bukkit API's ConsoleCommandSender, the type Server.getConsoleSender() returns.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
