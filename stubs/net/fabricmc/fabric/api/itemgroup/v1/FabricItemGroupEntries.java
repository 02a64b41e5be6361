// Stand-in for Fabric API's net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries: the tab's stacks, in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1799;

public class FabricItemGroupEntries implements class_1761.class_7704 {
	private final List<class_1799> displayStacks = new ArrayList<>();

	/**
	 * Unlike Fabric API, there is no search-tab list and no positional insert.
	 */
	@Override
	public void method_45420(class_1799 stack) {
		displayStacks.add(stack);
	}

	public List<class_1799> getDisplayStacks() {
		return displayStacks;
	}
}
