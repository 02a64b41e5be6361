/*
 * Wraps a plain reloader as a Fabric synchronous reload listener on client resources, identified
 * by the given id.
 */
package mc.mental.client.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_4013;

/**
 * The client-side resource-reload hook with a stable {@code (id, reloader)}
 * shape. Registers against the client resources explicitly.
 */
@Environment(EnvType.CLIENT)
public final class ResourceCompat {
	private ResourceCompat() {
	}

	public static void onClientReload(class_2960 id, class_4013 reloader) {
		ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(new SimpleSynchronousResourceReloadListener() {
			@Override
			public class_2960 getFabricId() {
				return id;
			}

			@Override
			public void method_14491(class_3300 manager) {
				// Each reload hands the current resource manager straight to the reloader and runs
				// it synchronously.
				reloader.method_14491(manager);
			}
		});
	}
}
