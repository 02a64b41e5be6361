// Stand-in for Brigadier's com.mojang.brigadier.Message (Mojang's command library).
package com.mojang.brigadier;

public interface Message {
	String getString();
}
