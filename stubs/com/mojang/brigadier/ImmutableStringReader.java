// Stand-in for Brigadier's com.mojang.brigadier.ImmutableStringReader (Mojang's command library).
package com.mojang.brigadier;

public interface ImmutableStringReader {
	String getString();

	int getCursor();

	String getRemaining();

	boolean canRead(int length);

	boolean canRead();

	char peek();
}
