// The example host: a stand-in for Minecraft with Fabric Loader that loads the mod from fabric.mod.json and plays it line by line.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;

import io.netty.buffer.Unpooled;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.*;

public final class ExampleHost {
	static {
		System.setProperty("java.awt.headless", "true");
		// log lines print with what the player sees, whatever level the launcher set
		System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
		System.setProperty("org.slf4j.simpleLogger.showThreadName", "false");
	}

	private static final class_5321<class_1761> TOOLS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60656("tools"));
	private static final Map<String, String> VANILLA_TEXT = Map.of("container.inventory", "Inventory");
	private static final double ENTITY_REACH = 3.0;
	private static final List<String> LOADING = new ArrayList<>();
	private static boolean loaded;

	public final class_3218 server = new class_3218(ExampleHost::layout);
	public final class_638 clientWorld = new class_638(ExampleHost::layout);
	public final class_310 client = new class_310();
	public class_3222 player;
	public class_746 clientPlayer;
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final Map<class_1297, class_1297> copies = new LinkedHashMap<>();
	private final Set<class_1297> seen = new HashSet<>();
	private final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
	/**
	 * Every command and completion runs at this one permission level, 4 until an op line changes
	 * it, whereas in the game a player's level comes from the server's operator list.
	 */
	private int opLevel = 4;

	public ExampleHost() {
		java.io.PrintStream console = capture();
		try {
			start();
		} finally {
			System.setOut(console);
		}
	}

	private void start() {
		loadMod();
		LOADING.forEach(this::say);
		player = new class_3222(server) {
			@Override
			public void method_7353(class_2561 message, boolean overlay) {
				show(message, overlay);
			}

			@Override
			public java.util.OptionalInt method_17355(class_3908 factory) {
				java.util.OptionalInt syncId = super.method_17355(factory);
				// In the game the server sends the opening data to the client in a packet; here
				// the client handler and screen are built at once, and only when the server opened
				// a handler.
				syncId.ifPresent(id -> openOnClient(id, factory));
				return syncId;
			}
		};
		clientPlayer = new class_746(clientWorld) {
			@Override
			public void method_7353(class_2561 message, boolean overlay) {
				show(message, overlay);
			}
		};
		clientPlayer.method_5838(player.method_5628());
		clientPlayer.method_5826(player.method_5667());
		teleport(0, 63, 0, 0);
		server.method_8649(player);
		clientWorld.method_8649(clientPlayer);
		seen.add(player);
		client.field_1724 = clientPlayer;
		// Commands are registered once, with null as the registry access, where Fabric passes a
		// real one to this callback.
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.field_25419);
		ClientPlayNetworking.connection = this::deliver;
		reload(ExampleHost::resource);
	}

	/** The world: stone below y 56, water up to y 62, and a stone shore for x >= 48 up to y 64. */
	static String layout(class_2338 pos) {
		int y = pos.method_10264();
		if (y < 56 || pos.method_10263() >= 48 && y <= 64) {
			return "minecraft:stone";
		}
		return y <= 62 && pos.method_10263() < 48 ? class_1937.WATER : class_1937.AIR;
	}

	// ---- loading, as Fabric Loader does it

	private static void loadMod() {
		if (loaded) {
			return;
		}
		loaded = true;
		instantiate("net.minecraft.class_1802"); // the game's own items are registered before any mod's
		JsonObject mod = json("fabric.mod.json");
		LOADING.add("Loading mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
		Map<String, String> lang = new HashMap<>(VANILLA_TEXT);
		// Only each namespace's en_us.json on the classpath is read, once, into the language
		// table; the game loads language files through resource reloads for the selected language.
		for (Path file : langFiles()) {
			try (Reader reader = Files.newBufferedReader(file)) {
				JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		class_2477.method_10517().putAll(lang);
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (String side : List.of("main", "client")) {
			// Each entry must be a plain class name with a public no-argument constructor; Fabric
			// also accepts entries with an adapter and entries naming a static field or method.
			for (JsonElement entry : entrypoints.getAsJsonArray(side)) {
				Object initializer = instantiate(entry.getAsString());
				LOADING.add("Calling " + side + " entrypoint " + entry.getAsString());
				if (initializer instanceof ModInitializer main) {
					main.onInitialize();
				} else {
					((ClientModInitializer) initializer).onInitializeClient();
				}
			}
		}
		for (JsonElement config : mod.getAsJsonArray("mixins")) {
			JsonObject mixins = json(config.getAsString());
			List<String> names = new ArrayList<>();
			for (String side : List.of("mixins", "client", "server")) {
				if (mixins.has(side)) {
					mixins.getAsJsonArray(side).forEach(name -> names.add(mixins.get("package").getAsString() + "." + name.getAsString()));
				}
			}
			LOADING.add("Mixin config " + config.getAsString() + ": this host cannot apply mixins, so these are not applied: " + names);
		}
	}

	private static Object instantiate(String name) {
		try {
			Class<?> type = Class.forName(name);
			return type.getConstructors().length == 0 ? null : type.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create entrypoint " + name, e);
		}
	}

	private static JsonObject json(String resource) {
		try (Reader reader = new InputStreamReader(ExampleHost.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException | NullPointerException e) {
			throw new IllegalStateException("Cannot read " + resource, e);
		}
	}

	private static List<Path> langFiles() {
		List<Path> files = new ArrayList<>();
		try {
			for (URL url : Collections.list(ExampleHost.class.getClassLoader().getResources("assets"))) {
				URI uri = url.toURI();
				Path assets;
				try {
					assets = Path.of(uri);
				} catch (FileSystemNotFoundException e) {
					assets = FileSystems.newFileSystem(uri, Map.of()).getPath("assets");
				}
				try (Stream<Path> namespaces = Files.list(assets)) {
					namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).forEach(files::add);
				}
			}
		} catch (IOException | java.net.URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return files;
	}

	static Optional<class_3298> resource(class_2960 id) {
		String path = "assets/" + id.method_12836() + "/" + id.method_12832();
		URL url = ExampleHost.class.getClassLoader().getResource(path);
		return url == null ? Optional.empty() : Optional.of(new class_3298(url::openStream));
	}

	/** Runs the client resource reload listeners over the given resources. */
	public void reload(class_3300 resources) {
		java.io.PrintStream console = capture();
		try {
			// Listeners run one by one in registration order and each is run as a synchronous one;
			// the game runs reload listeners asynchronously and Fabric orders them by their
			// declared dependencies.
			for (var listener : ResourceManagerHelper.get(class_3264.field_14188).listeners()) {
				((SimpleSynchronousResourceReloadListener) listener).method_14491(resources);
			}
		} finally {
			System.setOut(console);
		}
	}

	// ---- lines

	public static void main(String[] args) throws IOException {
		ExampleHost host = new ExampleHost();
		System.out.print(host.take());
		System.out.println("Type /ship spawn, tick 20, /ship debug ... (see README.md)");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			System.out.print(host.run(line));
		}
	}

	/** Runs lines one after another and returns what they printed. */
	public String run(String first, String... more) {
		StringBuilder printed = new StringBuilder(run(first));
		for (String line : more) {
			printed.append(run(line));
		}
		return printed.toString();
	}

	/** Runs one line and returns what it printed. */
	public String run(String line) {
		out.reset();
		java.io.PrintStream console = capture();
		try {
			perform(line);
			sync();
			report();
		} finally {
			System.setOut(console);
		}
		return take();
	}

	/** Sends what prints, the mod's log lines included, to this host's transcript; returns the console. */
	private java.io.PrintStream capture() {
		java.io.PrintStream console = System.out;
		System.setOut(new java.io.PrintStream(out, true, StandardCharsets.UTF_8));
		return console;
	}

	private void perform(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
				case "" -> {
				}
				case "tick" -> {
					int n = words.length > 1 ? Integer.parseInt(words[1]) : 1;
					for (int i = 0; i < n; i++) {
						tick();
					}
				}
				case "complete" -> complete(line.stripLeading().substring("complete".length()).stripLeading());
				case "tp" -> {
					player.method_5848();
					teleport(num(words, 1), num(words, 2), num(words, 3), words.length > 4 ? (float) num(words, 4) : player.method_36454());
				}
				case "look" -> look(num(words, 1), num(words, 2), num(words, 3));
				case "give" -> give(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
				case "use" -> use();
				case "interact" -> interact(words.length > 1 && words[1].equals("sneak"));
				case "attack" -> attack((float) num(words, 1));
				case "creative" -> {
					player.method_31549().field_7477 = words[1].equals("on");
					clientPlayer.method_31549().field_7477 = player.method_31549().field_7477;
				}
				case "op" -> opLevel = Integer.parseInt(words[1]);
				case "press", "release" -> key(words[1]).method_23481(words[0].equals("press"));
				case "spawn" -> spawn(words[1], num(words, 2), num(words, 3), num(words, 4));
				case "knot" -> knot(class_2338.method_49637(num(words, 1), num(words, 2), num(words, 3)));
				case "dismount" -> player.method_5848();
				case "click" -> click(Integer.parseInt(words[1]));
				case "close" -> closeScreen();
				case "screen" -> screen();
				case "render" -> render();
				case "save" -> save();
				case "tab" -> tab(words[1]);
				default -> {
					if (words[0].startsWith("/")) {
						command(line.trim().substring(1));
					} else {
						say("Unknown line: " + line);
					}
				}
			}
		} catch (RuntimeException e) {
			say("error: " + e);
		}
	}

	/** The server's first entity of a kind, for tests. */
	public <T> T first(Class<T> type) {
		return server.entities().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
	}

	private static double num(String[] words, int index) {
		return Double.parseDouble(words[index]);
	}

	/** A message as the player sees it, in chat or on the action bar. */
	private void show(class_2561 message, boolean overlay) {
		say((overlay ? "[action bar] " : "[chat] ") + message.getString());
	}

	private void say(String line) {
		System.out.println(line);
	}

	/** What printed since the last call. */
	public String take() {
		String text = out.toString(StandardCharsets.UTF_8);
		out.reset();
		return text;
	}

	private void command(String command) {
		try {
			dispatcher.execute(command, new class_2168(player, opLevel));
		} catch (CommandSyntaxException e) {
			say("[error] " + e.getMessage());
		}
	}

	private void complete(String partial) {
		String input = partial.startsWith("/") ? partial.substring(1) : partial;
		var suggestions = dispatcher.getCompletionSuggestions(dispatcher.parse(input, new class_2168(player, opLevel))).join();
		say(suggestions.isEmpty() ? "(no suggestions)" : String.join(" ", suggestions.getList().stream().map(Suggestion::getText).toList()));
	}

	// ---- ticking and the network

	private void tick() {
		// Server and client tick in lockstep here, server first, with a full sync between them,
		// while in the game each side ticks on its own and only packets pass between them.
		server.tickEntities();
		sync();
		clientWorld.tickEntities();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
		report();
	}

	/** A client payload, encoded and decoded by its registered codec, handed to the server's receiver. */
	private <T extends class_8710> void deliver(class_8710 payload) {
		@SuppressWarnings("unchecked")
		class_8710.class_9154<T> id = (class_8710.class_9154<T>) payload.method_56479();
		var codec = PayloadTypeRegistry.playC2S().codec(id);
		class_9129 buf = new class_9129(Unpooled.buffer());
		@SuppressWarnings("unchecked")
		T typed = (T) payload;
		codec.encode(buf, typed);
		// The payload makes a round trip through its registered codec, as on the wire, and the
		// receiver then runs at once on this thread with this host's one player as sender.
		ServerPlayNetworking.receiver(id).receive(codec.decode(buf), () -> player);
	}

	/** Brings the client world up to date with the server's, as the game's network does. */
	private void sync() {
		// Every live server entity is mirrored on every sync, whatever its distance; the game only
		// tracks entities in range and sends their changes in packets.
		for (class_1297 entity : server.entities()) {
			if (entity == player || entity.method_31481()) {
				continue;
			}
			class_1297 copy = copies.get(entity);
			if (copy == null) {
				copy = entity.method_5864().method_5883(clientWorld);
				copy.method_5838(entity.method_5628());
				copy.method_5826(entity.method_5667());
				copy.method_5808(entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455());
				copies.put(entity, copy);
				clientWorld.method_8649(copy);
			}
			copy.method_5841().method_12779(entity.method_5841().method_46357());
			class_10584 interpolator = copy.method_66233();
			if (interpolator != null) {
				interpolator.refreshPositionAndAngles(entity.method_19538(), entity.method_36454());
			} else if (!copy.method_5765()) {
				copy.method_5808(entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455());
			}
		}
		for (class_1297 entity : server.entities()) {
			class_1297 copy = copyOf(entity);
			class_1297 vehicle = entity.method_5854() == null ? null : copyOf(entity.method_5854());
			if (copy != null && copy.method_5854() != vehicle) {
				copy.method_5848();
				if (vehicle != null) {
					copy.method_5804(vehicle);
				}
			}
		}
		copies.entrySet().removeIf(e -> {
			if (e.getKey().method_31481()) {
				e.getValue().method_31472();
				return true;
			}
			return false;
		});
		// The client player takes the server's position unless riding, and the server takes the
		// client's look angles, so tp and look reach both sides; in the game the client reports
		// both to the server.
		if (!player.method_5765()) {
			clientPlayer.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
		}
		player.method_36456(clientPlayer.method_36454());
		player.method_36457(clientPlayer.method_36455());
		// Only the 36 main inventory slots are copied; the game also syncs the armor and offhand
		// slots.
		for (int slot = 0; slot < 36; slot++) {
			clientPlayer.method_31548().method_5447(slot, player.method_31548().method_5438(slot).method_7972());
		}
		syncScreen();
	}

	private class_1297 copyOf(class_1297 entity) {
		return entity == player ? clientPlayer : copies.get(entity);
	}

	private class_1297 serverOf(class_1297 copy) {
		if (copy == clientPlayer) {
			return player;
		}
		for (Map.Entry<class_1297, class_1297> e : copies.entrySet()) {
			if (e.getValue() == copy) {
				return e.getKey();
			}
		}
		return null;
	}

	/** Prints the entities that appeared or went since the last report. */
	private void report() {
		for (class_1297 entity : server.entities()) {
			if (!entity.method_31481() && seen.add(entity)) {
				say("+ spawned " + describe(entity));
			}
		}
		seen.removeIf(entity -> {
			if (entity.method_31481()) {
				say("- removed " + describe(entity));
				return true;
			}
			return false;
		});
	}

	private static String describe(class_1297 entity) {
		if (entity instanceof class_1542 item) {
			return "item " + item.method_6983();
		}
		return entity.method_5864() + String.format(Locale.ROOT, " at %.2f, %.2f, %.2f", entity.method_23317(), entity.method_23318(), entity.method_23321());
	}

	// ---- the player

	private void teleport(double x, double y, double z, float yaw) {
		player.method_5808(x, y, z, yaw, player.method_36455());
		clientPlayer.method_5808(x, y, z, yaw, player.method_36455());
	}

	private void look(double x, double y, double z) {
		class_243 d = new class_243(x, y, z).method_1020(clientPlayer.method_33571());
		float yaw = (float) Math.toDegrees(Math.atan2(-d.field_1352, d.field_1350));
		float pitch = (float) Math.toDegrees(-Math.atan2(d.field_1351, d.method_37267()));
		for (class_1657 p : List.of(player, clientPlayer)) {
			p.method_36456(yaw);
			p.method_36457(pitch);
		}
	}

	private void give(String id, int count) {
		class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(id));
		if (item == null) {
			say("No such item: " + id);
			return;
		}
		class_1661 inventory = player.method_31548();
		class_1799 held = inventory.method_5438(0);
		for (int slot = 1; slot < 36 && !held.method_7960(); slot++) {
			if (inventory.method_5438(slot).method_7960()) {
				inventory.method_5447(slot, held);
				held = class_1799.field_8037;
			}
		}
		inventory.method_5447(0, new class_1799(item, count));
		say("Gave " + count + " " + id);
	}

	private void use() {
		class_1799 clientStack = clientPlayer.method_5998(class_1268.field_5808);
		if (clientStack.method_7960()) {
			say("Nothing in hand");
			return;
		}
		clientStack.method_7909().method_7836(clientWorld, clientPlayer, class_1268.field_5808);
		class_1799 stack = player.method_5998(class_1268.field_5808);
		say("use " + stack.method_7909() + ": " + stack.method_7909().method_7836(server, player, class_1268.field_5808));
	}

	/** The client's entity the player looks at within reach, and where the look meets its box. */
	private class_3966 lookedAt() {
		class_243 eyes = clientPlayer.method_33571();
		class_243 end = eyes.method_1019(clientPlayer.method_5720().method_1021(ENTITY_REACH));
		class_3966 best = null;
		double bestDistance = Double.MAX_VALUE;
		// Only entity boxes are tested, so a block between the eyes and an entity does not stop
		// the hit as it does in the game, and reach is fixed at ENTITY_REACH.
		for (class_1297 entity : clientWorld.method_8333(clientPlayer, new class_238(eyes.field_1352, eyes.field_1351, eyes.field_1350,
				end.field_1352, end.field_1351, end.field_1350).method_1014(1), class_1297::method_5863)) {
			class_238 box = entity.method_5829();
			Optional<class_243> hit = box.method_1006(eyes) ? Optional.of(eyes) : box.method_992(eyes, end);
			if (hit.isPresent() && hit.get().method_1025(eyes) < bestDistance) {
				bestDistance = hit.get().method_1025(eyes);
				best = new class_3966(entity, hit.get());
			}
		}
		return best;
	}

	private void interact(boolean sneak) {
		class_3966 hit = lookedAt();
		if (hit == null) {
			say("Nothing to interact with");
			return;
		}
		class_1297 target = hit.method_17782();
		class_1297 serverTarget = serverOf(target);
		class_243 relative = hit.method_17784().method_1020(target.method_19538());
		player.method_5660(sneak);
		clientPlayer.method_5660(sneak);
		try {
			class_1269 result = UseEntityCallback.EVENT.invoker().interact(clientPlayer, clientWorld, class_1268.field_5808, target, hit);
			if (result == class_1269.field_5811) {
				target.method_5664(clientPlayer, relative, class_1268.field_5808);
			}
			class_3966 serverHit = new class_3966(serverTarget, hit.method_17784());
			result = UseEntityCallback.EVENT.invoker().interact(player, server, class_1268.field_5808, serverTarget, serverHit);
			if (result == class_1269.field_5811) {
				result = serverTarget.method_5664(player, relative, class_1268.field_5808);
			}
			say("interact " + serverTarget.method_5864() + ": " + result);
		} finally {
			player.method_5660(false);
			clientPlayer.method_5660(false);
		}
	}

	private void attack(float amount) {
		class_3966 hit = lookedAt();
		if (hit == null) {
			say("Nothing to attack");
			return;
		}
		class_1297 target = serverOf(hit.method_17782());
		if (target.method_5732()) {
			target.method_64397(server, server.method_48963().method_48802(player), amount);
			say("hit " + target.method_5864() + " for " + amount);
		}
	}

	private class_304 key(String name) {
		class_315 options = client.field_1690;
		return switch (name) {
			case "forward" -> options.field_1894;
			case "back" -> options.field_1881;
			case "left" -> options.field_1913;
			case "right" -> options.field_1849;
			default -> KeyBindingHelper.registered().stream().filter(k -> k.method_1431().endsWith("." + name)).findFirst()
					.orElseThrow(() -> new IllegalArgumentException("No key " + name));
		};
	}

	private void spawn(String what, double x, double y, double z) {
		if (!what.equals("cow")) {
			say("Only cows can be spawned here");
			return;
		}
		class_1430 cow = new class_1430(class_1430.TYPE, server);
		cow.method_5808(x, y, z, 0, 0);
		server.method_8649(cow);
	}

	/** Ties the leads the player holds to a fence post there, as using a lead on a fence does. */
	private void knot(class_2338 pos) {
		// The fence is placed on both sides first, so unlike the game no fence needs to stand
		// there already; one knot is made, for the first held lead found, and shared by the rest.
		server.setBlock(pos, class_1937.FENCE);
		clientWorld.setBlock(pos, class_1937.FENCE);
		class_1532 knot = null;
		for (class_1297 entity : server.method_8333(player, player.method_5829().method_1014(7), e -> e instanceof class_9817)) {
			class_9817.class_9818 data = ((class_9817) entity).method_60955();
			if (data != null && data.field_52217 == player) {
				knot = knot != null ? knot : class_1532.method_6932(server, pos);
				data.field_52217 = knot;
				say("Tied " + entity.method_5864() + " to the fence post at " + pos);
			}
		}
		if (knot == null) {
			say("No lead held");
		}
	}

	// ---- screens

	private <D> void openOnClient(int syncId, class_3908 factory) {
		class_2561 title = factory.method_5476();
		@SuppressWarnings("unchecked")
		ExtendedScreenHandlerType<class_1703, D> type = (ExtendedScreenHandlerType<class_1703, D>) player.field_7512.method_17358();
		@SuppressWarnings("unchecked")
		D data = ((ExtendedScreenHandlerFactory<D>) factory).getScreenOpeningData(player);
		class_9129 buf = new class_9129(Unpooled.buffer());
		type.getPacketCodec().encode(buf, data);
		class_1703 handler = type.create(syncId, clientPlayer.method_31548(), type.getPacketCodec().decode(buf));
		clientPlayer.field_7512 = handler;
		class_465<class_1703> screen = class_3929.create(handler, clientPlayer.method_31548(), title);
		screen.method_25426();
		client.field_1755 = screen;
		syncScreen();
		say("Opened " + title.getString() + " (" + handler.field_7761.size() + " slots)");
	}

	private void syncScreen() {
		class_1703 from = player.field_7512;
		class_1703 to = clientPlayer.field_7512;
		if (from == null || to == null) {
			return;
		}
		for (int slot = 0; slot < from.field_7761.size(); slot++) {
			to.field_7761.get(slot).method_48931(from.field_7761.get(slot).method_7677().method_7972());
		}
		for (int id = 0; id < from.propertyCount(); id++) {
			to.method_7606(id, from.property(id));
		}
	}

	private void closeScreen() {
		// Both handlers drop to null without the handler's close step; the game runs that step,
		// which gives back what the cursor holds, and falls back to the player's inventory
		// handler.
		client.field_1755 = null;
		player.field_7512 = null;
		clientPlayer.field_7512 = null;
	}

	private void click(int slot) {
		if (player.field_7512 == null) {
			say("No screen open");
			return;
		}
		player.field_7512.method_7593(slot, 0, class_1713.field_7790, player);
		say("slot " + slot + ": " + player.field_7512.field_7761.get(slot).method_7677() + ", cursor: " + player.field_7512.method_34255());
	}

	private void screen() {
		if (!(client.field_1755 instanceof class_465<?> screen)) {
			say("No screen open");
			return;
		}
		BufferedImage image = new BufferedImage(screen.field_22789, screen.field_22790, BufferedImage.TYPE_INT_ARGB);
		class_332 context = new class_332(image);
		screen.drawAll(context);
		for (class_332.DrawnText text : context.drawnTexts()) {
			say(String.format(Locale.ROOT, "text \"%s\" at %d, %d", text.text(), text.x(), text.y()));
		}
		try {
			ImageIO.write(image, "png", new File("screen.png"));
			say("Wrote screen.png");
		} catch (IOException e) {
			say("Could not write screen.png: " + e);
		}
	}

	// ---- drawing

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void render() {
		class_1297 nearest = null;
		for (class_1297 entity : clientWorld.entities()) {
			if (EntityRendererRegistry.registered().containsKey(entity.method_5864())
					&& (nearest == null || entity.method_5707(clientPlayer.method_19538()) < nearest.method_5707(clientPlayer.method_19538()))) {
				nearest = entity;
			}
		}
		if (nearest == null) {
			say("Nothing to render");
			return;
		}
		class_5617 factory = EntityRendererRegistry.registered().get(nearest.method_5864());
		class_897 renderer = factory.method_32166(new class_5617.class_5618(
				layer -> EntityModelLayerRegistry.registered().get(layer).createModelData().method_32109()));
		class_10017 state = (class_10017) renderer.method_55269();
		renderer.method_62354(nearest, state, 1.0f);
		List<Recorder> draws = new ArrayList<>();
		renderer.method_3936(state, new class_4587(), layer -> {
			Recorder recorder = new Recorder(layer);
			draws.add(recorder);
			return recorder;
		}, 0xF000F0);
		List<String> names = new ArrayList<>(mc.mental.client.render.ShipMeshes.ship() == null ? List.of("placeholder box") : mc.mental.client.render.ShipMeshes.ship().partNames());
		for (int i = 0; i < draws.size(); i++) {
			say((i < names.size() ? names.get(i) : "draw " + i) + ": " + draws.get(i));
		}
	}

	/** A vertex consumer that records the positions drawn. */
	private static final class Recorder implements class_4588 {
		private final class_1921 layer;
		private final double[] min = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE};
		private final double[] max = {-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
		private int vertices;

		Recorder(class_1921 layer) {
			this.layer = layer;
		}

		/**
		 * Only positions are kept, for the bounds and vertex count; colour, texture, overlay,
		 * light and normal calls are accepted and dropped, where the game's consumers write them
		 * into a buffer.
		 */
		@Override
		public class_4588 method_22912(float x, float y, float z) {
			float[] p = {x, y, z};
			for (int i = 0; i < 3; i++) {
				min[i] = Math.min(min[i], p[i]);
				max[i] = Math.max(max[i], p[i]);
			}
			vertices++;
			return this;
		}

		@Override
		public class_4588 method_39415(int argb) {
			return this;
		}

		@Override
		public class_4588 method_22913(float u, float v) {
			return this;
		}

		@Override
		public class_4588 method_22922(int overlay) {
			return this;
		}

		@Override
		public class_4588 method_60803(int light) {
			return this;
		}

		@Override
		public class_4588 method_22914(float x, float y, float z) {
			return this;
		}

		@Override
		public String toString() {
			return String.format(Locale.ROOT, "%d vertices, x %.2f..%.2f y %.2f..%.2f z %.2f..%.2f (%s)",
					vertices, min[0], max[0], min[1], max[1], min[2], max[2], layer);
		}
	}

	// ---- saving

	/** Saves every entity and loads it back, riders and all, as leaving and re-entering the world does. */
	private void save() {
		// Entities are saved to in-memory views, not to disk, and players are neither saved nor
		// reloaded; riders are written nested under their vehicle, and the player is put back on
		// its vehicle by UUID.
		UUID vehicle = player.method_5765() ? player.method_5854().method_5667() : null;
		List<class_11372> saved = new ArrayList<>();
		for (class_1297 entity : server.entities()) {
			if (!(entity instanceof class_1657) && !entity.method_5765() && !entity.method_31481()) {
				saved.add(write(entity));
			}
		}
		for (class_1297 entity : server.entities()) {
			if (!(entity instanceof class_1657)) {
				entity.method_31472();
			}
		}
		server.tickEntities();
		seen.removeIf(class_1297::method_31481);
		copies.values().forEach(class_1297::method_31472);
		copies.clear();
		clientWorld.tickEntities();
		int count = 0;
		for (class_11372 view : saved) {
			count += read(view.toReadView(), null);
		}
		if (vehicle != null) {
			for (class_1297 entity : server.entities()) {
				if (entity.method_5667().equals(vehicle)) {
					player.method_5804(entity);
				}
			}
		}
		seen.addAll(server.entities());
		say("Saved and loaded " + count + " entities");
	}

	private static class_11372 write(class_1297 entity) {
		class_11372 view = new class_11372();
		entity.method_5647(view);
		List<class_11372> riders = new ArrayList<>();
		for (class_1297 rider : entity.method_5685()) {
			if (!(rider instanceof class_1657)) {
				riders.add(write(rider));
			}
		}
		view.put("Passengers", riders);
		return view;
	}

	private int read(class_11368 view, class_1297 vehicle) {
		class_1299<?> type = class_7923.field_41177.method_10223(class_2960.method_60654(view.method_71428("id", "")));
		class_1297 entity = type.method_5883(server);
		entity.method_5651(view);
		server.method_8649(entity);
		if (vehicle != null) {
			entity.method_5804(vehicle);
		}
		int count = 1;
		for (Object rider : (List<?>) view.get("Passengers")) {
			count += read(((class_11372) rider).toReadView(), entity);
		}
		return count;
	}

	// ---- the creative tabs

	private void tab(String name) {
		if (!name.equals("tools")) {
			say("Only the tools tab is listed here");
			return;
		}
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(TOOLS).invoker().modifyEntries(entries);
		for (class_1799 stack : entries.getDisplayStacks()) {
			class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
			say(id + " (" + class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832()).getString() + ")");
		}
	}
}
