// Stand-in for Bukkit's CommandSender: the console, and the base of Player; messages go to stdout.
package org.bukkit.command;

public class CommandSender {

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
