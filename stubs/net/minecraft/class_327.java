// Stand-in for Minecraft's net.minecraft.client.font.TextRenderer (class_327).
package net.minecraft;

public class class_327 {
	public int method_27525(class_5348 text) {
		return text.getString().length() * 6;
	}
}
