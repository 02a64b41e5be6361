// Stand-in for Minecraft's net.minecraft.text.MutableText (class_5250): a literal or a translation with arguments.
package net.minecraft;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
	private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
	private final String literal;
	private final String key;
	private final Object[] args;

	class_5250(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	@Override
	public String getString() {
		if (literal != null) {
			return literal;
		}
		String format = class_2477.method_10517().method_48307(key);
		Matcher m = ARG.matcher(format);
		StringBuilder out = new StringBuilder();
		int next = 0;
		while (m.find()) {
			String value = "%";
			if (!m.group(2).equals("%")) {
				int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
				// A missing argument gives an empty string here; Minecraft's translatable text
				// treats it as an error.
				Object arg = index < args.length ? args[index] : "";
				value = arg instanceof class_2561 text ? text.getString() : String.valueOf(arg);
			}
			m.appendReplacement(out, Matcher.quoteReplacement(value));
		}
		m.appendTail(out);
		return out.toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
