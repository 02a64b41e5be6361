// Stand-in for Minecraft's net.minecraft.client.gui.DrawContext (class_332).
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_332 {
	static {
		System.setProperty("java.awt.headless", "true");
	}

	public record DrawnText(String text, int x, int y, int color) {
	}

	private final Graphics2D g;
	private final List<DrawnText> texts = new ArrayList<>();
	private int originX;
	private int originY;

	public class_332(BufferedImage image) {
		this.g = image.createGraphics();
		g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
	}

	public void translate(int dx, int dy) {
		originX += dx;
		originY += dy;
	}

	public List<DrawnText> drawnTexts() {
		return Collections.unmodifiableList(texts);
	}

	public void method_25294(int x1, int y1, int x2, int y2, int argb) {
		g.setColor(new Color(argb, true));
		g.fillRect(originX + Math.min(x1, x2), originY + Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int rgb, boolean shadow) {
		// As the game since 1.21.6: a colour whose alpha byte is 0 draws nothing.
		if (rgb >>> 24 == 0) return x;
		String s = text.getString();
		texts.add(new DrawnText(s, originX + x, originY + y, rgb));
		if (shadow) {
			g.setColor(new Color((rgb & 0xFCFCFC) >> 2));
			g.drawString(s, originX + x + 1, originY + y + 8);
		}
		g.setColor(new Color(rgb & 0xFFFFFF));
		g.drawString(s, originX + x, originY + y + 7);
		return x + textRenderer.method_27525(text);
	}
}
