// Stand-in for Bukkit's ChatColor: the colours the plugin uses, written as the section sign and a code.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), GREEN('a'), RED('c');

	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i + 1 < chars.length; i++) {
			if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0) {
				chars[i] = '\u00a7';
			}
		}
		return new String(chars);
	}
}
