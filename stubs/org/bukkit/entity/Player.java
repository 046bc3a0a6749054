// Stand-in for the Bukkit API's Player: a CommandSender, as the plug-in uses it.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
