/*
 * Answers whether a command source passes its own level check at the fixed level 2.
 */
package mc.mental.compat;

import net.minecraft.class_2168;

/** Command-source checks. */
public final class CommandCompat {

	private CommandCompat() {}

	public static boolean isOperator(class_2168 source) {
		return source.method_9259(2);
	}
}
