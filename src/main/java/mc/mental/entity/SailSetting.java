/*
 * Maps an integer sail level from -1 to 3 to a setting with a translation key and a cloth
 * fraction. The constants are declared in ascending level order, and of() relies on that order to
 * index values() directly.
 */
package mc.mental.entity;

import net.minecraft.class_2561;
import net.minecraft.class_3532;

/** The sail setting: furled up to full canvas, and backed. */
public enum SailSetting {
	/**
	 * BACKED has the same 1.00 area as FULL, so only its level tells them apart.
	 */
	BACKED(-1, "backed", 1.00f),
	FURLED(0, "furled", 0.00f),
	REEFED(1, "reefed", 0.42f),
	WORKING(2, "working", 0.74f),
	FULL(3, "full", 1.00f);

	public static final int LOWEST = -1;
	public static final int HIGHEST = 3;

	private final int level;
	private final String key;
	private final float area;

	SailSetting(int level, String key, float area) {
		this.level = level;
		this.key = key;
		this.area = area;
	}

	public int level() {
		return level;
	}

	public class_2561 label() {
		return class_2561.method_43471("ships.sail." + key);
	}

	public String key() {
		return key;
	}

	/** Fraction of the full rig in cloth. */
	public float area() {
		return area;
	}

	public static SailSetting of(int level) {
		// Clamps the level to -1..3 and subtracts LOWEST to get an index. For example, 5 clamps to
		// 3, giving index 4 (FULL), and -7 clamps to -1, giving index 0 (BACKED).
		return values()[class_3532.method_15340(level, LOWEST, HIGHEST) - LOWEST];
	}
}
