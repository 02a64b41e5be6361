// Stand-in for Minecraft's net.minecraft.client.model.TexturedModelData (class_5607).
package net.minecraft;

public class class_5607 {
	private final class_5609 data;
	private final int texWidth;
	private final int texHeight;

	private class_5607(class_5609 data, int texWidth, int texHeight) {
		this.data = data;
		this.texWidth = texWidth;
		this.texHeight = texHeight;
	}

	public static class_5607 method_32110(class_5609 data, int texWidth, int texHeight) {
		return new class_5607(data, texWidth, texHeight);
	}

	public class_630 method_32109() {
		return data.method_32111().bake(texWidth, texHeight);
	}
}
