// Stand-in for Bukkit's Command: the type handed to an executor.
package org.bukkit.command;

public class Command {
}
