// Stand-in for Minecraft's net.minecraft.item.Item (class_1792), with its Settings (class_1793).
package net.minecraft;

public class class_1792 implements class_1935 {
	final int maxDamage;

	public class_1792(class_1793 settings) {
		if (settings.key == null) {
			throw new NullPointerException("Item id not set");
		}
		this.maxDamage = settings.maxDamage;
	}

	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1269.field_5811;
	}

	protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
		class_243 eyes = player.method_33571();
		class_243 end = eyes.method_1019(player.method_5720().method_1021(player.method_55754()));
		return world.method_17742(new class_3959(eyes, end, fluidHandling, player));
	}

	@Override
	public class_1792 method_8389() {
		return this;
	}

	@Override
	public String toString() {
		return String.valueOf(class_7923.field_41178.method_10221(this));
	}

	public static class class_1793 {
		int maxCount = 64;
		int maxDamage;
		class_5321<class_1792> key;

		public class_1793 method_7889(int count) {
			maxCount = count;
			return this;
		}

		public class_1793 method_7895(int damage) {
			maxDamage = damage;
			maxCount = 1;
			return this;
		}

		public class_1793 method_63686(class_5321<class_1792> key) {
			this.key = key;
			return this;
		}
	}
}
