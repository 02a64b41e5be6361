// Stand-in for Minecraft's net.minecraft.component.type.ContainerComponent (class_9288).
package net.minecraft;

import java.util.List;

public final class class_9288 {
	public static final class_9288 field_49334 = new class_9288(List.of());
	private final List<class_1799> stacks;

	private class_9288(List<class_1799> stacks) {
		this.stacks = stacks;
	}

	public static class_9288 method_57493(List<class_1799> stacks) {
		int last = stacks.size();
		while (last > 0 && stacks.get(last - 1).method_7960()) {
			last--;
		}
		return new class_9288(stacks.subList(0, last).stream().map(class_1799::method_7972).toList());
	}

	public void method_57492(class_2371<class_1799> target) {
		for (int i = 0; i < target.size(); i++) {
			target.set(i, i < stacks.size() ? stacks.get(i).method_7972() : class_1799.field_8037);
		}
	}

	@Override
	public String toString() {
		return "container" + stacks.stream().filter(s -> !s.method_7960()).toList();
	}
}
