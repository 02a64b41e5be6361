// Stand-in for Minecraft's net.minecraft.resource.Resource (class_3298).
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class class_3298 {
	private final InputStreamSupplier supplier;

	public class_3298(InputStreamSupplier supplier) {
		this.supplier = supplier;
	}

	public BufferedReader method_43039() throws IOException {
		return new BufferedReader(new InputStreamReader(supplier.get(), StandardCharsets.UTF_8));
	}

	@FunctionalInterface
	public interface InputStreamSupplier {
		InputStream get() throws IOException;
	}
}
