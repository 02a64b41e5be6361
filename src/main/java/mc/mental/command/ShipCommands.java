/*
 * Registers an operator-only /ship command tree with Brigadier through Fabric's registration
 * callback, and sends each subcommand to a static handler. Handlers that act on a ship first look
 * for the nearest ship entity in a cube around the command source. If none is found they reply
 * with an error and return 0; otherwise they change that ship's helm or print its state. The solid
 * toggle and the tune subcommands act on static state shared by every ship rather than on one
 * ship. Handlers return 1 on success and 0 on failure, except the tuning listing, which returns
 * the knob count.
 */
package mc.mental.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import mc.mental.compat.CommandCompat;
import mc.mental.entity.SailSetting;
import mc.mental.entity.ShipCollisionHook;
import mc.mental.entity.ShipEntities;
import mc.mental.entity.ShipEntity;
import mc.mental.entity.ShipPhysics;
import mc.mental.entity.ShipTuning;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_3218;

/**
 * {@code /ship} - the admin surface for the ship entities.
 *
 * <p><b>Operator only.</b>
 *
 * <p>Everything that does something acts on the nearest ship to the commander.
 */
public final class ShipCommands {

    /** How far to look for a ship. */
    private static final double SEARCH_RADIUS = 32;

    /** Tab-complete over the knob names. */
    private static final SuggestionProvider<class_2168> KNOB_NAMES = (ctx, builder) ->
        class_2172.method_9265(
            ShipTuning.knobs().stream().map(ShipTuning.Knob::name).toList(), builder);

    /**
     * Suggests the sail setting keys. sail() matches them case-insensitively, and a typed word
     * that matches no key is rejected only when the command runs.
     */
    private static final SuggestionProvider<class_2168> SAIL_SETTINGS = (ctx, builder) ->
        class_2172.method_9265(
            Arrays.stream(SailSetting.values()).map(SailSetting::key).toList(), builder);

    /**
     * Holds only static members, so it is never instantiated.
     */
    private ShipCommands() {}

    /**
     * Adds the tree each time Fabric fires the registration callback. The registry and environment
     * arguments are ignored, so the command is added in every environment.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registry, environment) -> register(dispatcher));
    }

    private static void register(CommandDispatcher<class_2168> dispatcher) {
        // The requires check gates the whole tree. The rudder argument is bounded to -90..90, so
        // Brigadier rejects out-of-range angles before rudder() runs. A bare "tune" lists the
        // knobs, "tune reset" restores the defaults, and "tune <knob> <value>" sets a knob to a
        // value that has no bounds at this level.
        dispatcher.register(class_2170.method_9247("ship")
                .requires(CommandCompat::isOperator)
                .then(class_2170.method_9247("spawn").executes(ctx -> spawn(ctx.getSource())))
                .then(class_2170.method_9247("debug").executes(ctx -> debug(ctx.getSource())))
                .then(class_2170.method_9247("solid")
                    .then(class_2170.method_9244("on", BoolArgumentType.bool())
                        .executes(ctx -> solid(ctx.getSource(),
                            BoolArgumentType.getBool(ctx, "on")))))
                .then(class_2170.method_9247("sail")
                    .then(class_2170.method_9244("setting", StringArgumentType.word())
                        .suggests(SAIL_SETTINGS)
                        .executes(ctx -> sail(ctx, StringArgumentType.getString(ctx, "setting")))))
                .then(class_2170.method_9247("anchor")
                    .then(class_2170.method_9244("down", BoolArgumentType.bool())
                        .executes(ctx -> anchor(ctx,
                            BoolArgumentType.getBool(ctx, "down")))))
                .then(class_2170.method_9247("rudder")
                    .then(class_2170.method_9244("degrees", DoubleArgumentType.doubleArg(-90, 90))
                        .executes(ctx -> rudder(ctx,
                            DoubleArgumentType.getDouble(ctx, "degrees")))))
                .then(class_2170.method_9247("tune")
                    .executes(ctx -> listTuning(ctx.getSource()))
                    .then(class_2170.method_9247("reset")
                        .executes(ctx -> resetTuning(ctx.getSource())))
                    .then(class_2170.method_9244("knob", StringArgumentType.word())
                        .suggests(KNOB_NAMES)
                        .then(class_2170.method_9244("value", DoubleArgumentType.doubleArg())
                            .executes(ctx -> setTuning(ctx.getSource(),
                                StringArgumentType.getString(ctx, "knob"),
                                DoubleArgumentType.getDouble(ctx, "value")))))));
    }

    // ---------- spawning ----------

    private static int spawn(class_2168 source) {
        // The ship spawns at the source's exact position.
        class_3218 world = source.method_9225();
        class_243 pos = source.method_9222();
        ShipEntity ship = new ShipEntity(ShipEntities.SHIP, world);
        // Yaw comes from the source's rotation and pitch is fixed at 0.
        ship.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, source.method_9210().field_1342, 0);
        // If the world refuses the entity, this reports a translatable error and returns 0, so a
        // failed spawn is never claimed in chat.
        if (!world.method_8649(ship)) {
            source.method_9213(class_2561.method_43471("commands.ships.spawn.failed"));
            return 0;
        }
        // Locale.ROOT keeps the decimal point a dot whatever the server locale is. The false flag
        // keeps the feedback from being broadcast to other operators.
        source.method_9226(() -> class_2561.method_43470("Spawned a ship at "
            + String.format(Locale.ROOT, "%.1f, %.1f, %.1f", pos.field_1352, pos.field_1351, pos.field_1350)), false);
        return 1;
    }

    // ---------- inspection ----------

    /**
     * Everything worth knowing about one ship, in one message.
     */
    private static int debug(class_2168 source) {
        // Every ship command reports a missing ship with the same translation key, with the radius
        // cast to int (32).
        ShipEntity ship = nearestShip(source);
        if (ship == null) {
            source.method_9213(class_2561.method_43469("commands.ships.none_nearby", (int) SEARCH_RADIUS));
            return 0;
        }
        ShipPhysics physics = ship.physics();
        class_243 velocity = ship.method_18798();

        StringBuilder probes = new StringBuilder();
        // Joins the per-probe submersion values with single spaces and no leading space. For
        // example, four probes would print as "0.50 0.50 0.00 0.00".
        for (int i = 0; i < ShipPhysics.PROBE_COUNT; i++) {
            probes.append(i == 0 ? "" : " ")
                .append(String.format(Locale.ROOT, "%.2f", physics.submersion(i)));
        }

        // Builds a multi-line report with embedded newlines. %+ forces a sign on trim and rudder
        // values, and the horizontal figure is the velocity's length in the x/z plane.
        String report = String.format(Locale.ROOT,
            "ship @ %.1f %.1f %.1f  yaw %.1f\n"
                + "  afloat %s (%d/%d probes wet)  mean submersion %.2f\n"
                + "  probes [fp fs ap as] %s\n"
                + "  trim: pitch %+.2f  roll %+.2f\n"
                + "  velocity %.3f %.3f %.3f  (horizontal %.3f b/t)\n"
                + "  helm: sail %s (rated %.3f b/t)  rudder %+.0f deg  anchor %s\n"
                + "  collision hook: %s\n"
                + "  collides as: %s\n"
                + "  entity box:  %.2f x %.2f x %.2f\n"
                + "  hull jitter: %.5f blocks/tick peak   passengers %d   solid %s",
            ship.method_23317(), ship.method_23318(), ship.method_23321(), ship.method_36454(),
            physics.isAfloat(), physics.wetProbes(), ShipPhysics.PROBE_COUNT, physics.meanSubmersion(),
            probes, physics.pitchBias(), physics.rollBias(),
            velocity.field_1352, velocity.field_1351, velocity.field_1350, velocity.method_37267(),
            ship.sail().key(), ship.getRatedSpeed(), ship.getRudder(), ship.isAnchored() ? "DOWN" : "up",
            ShipCollisionHook.describe(), describeShape(ship),
            ship.method_5829().method_17939(), ship.method_5829().method_17940(),
            ship.method_5829().method_17941(), ship.getJitter(),
            ship.method_5685().size(), ShipEntity.solid);
        // The report is finished before the lambda, so the feedback supplier only wraps a ready
        // string.
        source.method_9226(() -> class_2561.method_43470(report), false);
        return 1;
    }

    /**
     * Summarises the hull as a box count and the size of one box enclosing all of them.
     */
    private static String describeShape(ShipEntity ship) {
        List<class_265> cells = ship.getHullCollisionShapes();
        // An empty hull returns early, because the union below needs a first box to start from.
        if (cells.isEmpty()) {
            return "nothing - the hull has no collision boxes";
        }
        // Starts from the first cell's box and unions in every cell, including the first one
        // again, which changes nothing. For example, cells spanning x 0..1 and x 2..3, each 1 high
        // and 1 deep, give "2 boxes 3.00 x 1.00 x 1.00".
        class_238 bounds = cells.get(0).method_1107();
        for (class_265 cell : cells) {
            bounds = bounds.method_991(cell.method_1107());
        }
        return String.format(Locale.ROOT, "%d boxes %.2f x %.2f x %.2f",
            cells.size(), bounds.method_17939(), bounds.method_17940(), bounds.method_17941());
    }

    /**
     * Toggle hull collision for all ships.
     */
    private static int solid(class_2168 source, boolean on) {
        // Writes a static flag, so this changes collision for every ship at once, not just the
        // nearest.
        ShipEntity.solid = on;
        source.method_9226(() -> class_2561.method_43470(on
            ? "Ship hulls are solid."
            : "Ship hulls are not solid - you should now walk straight through them."), false);
        return 1;
    }

    // ---------- helm ----------

    private static int sail(CommandContext<class_2168> ctx, String setting) {
        class_2168 source = ctx.getSource();
        ShipEntity ship = nearestShip(source);
        if (ship == null) {
            source.method_9213(class_2561.method_43469("commands.ships.none_nearby", (int) SEARCH_RADIUS));
            return 0;
        }
        // Linear, case-insensitive scan, so "FULL" matches a key "full". The loop never breaks, so
        // if two keys matched, the last one would win.
        SailSetting picked = null;
        for (SailSetting s : SailSetting.values()) {
            if (s.key().equalsIgnoreCase(setting)) {
                picked = s;
            }
        }
        if (picked == null) {
            source.method_9213(class_2561.method_43470("No such sail setting: " + setting));
            return 0;
        }
        ship.setSail(picked);
        String report = String.format(Locale.ROOT,
            "Sail set to %s (rated %.3f blocks/tick).", picked.key(), ShipTuning.ratedSpeed(picked));
        source.method_9226(() -> class_2561.method_43470(report), false);
        return 1;
    }

    private static int anchor(CommandContext<class_2168> ctx, boolean down) {
        class_2168 source = ctx.getSource();
        ShipEntity ship = nearestShip(source);
        if (ship == null) {
            source.method_9213(class_2561.method_43469("commands.ships.none_nearby", (int) SEARCH_RADIUS));
            return 0;
        }
        // True lets the anchor go, false weighs it.
        ship.setAnchored(down);
        source.method_9226(() -> class_2561.method_43470(down ? "Anchor let go." : "Anchor weighed."), false);
        return 1;
    }

    private static int rudder(CommandContext<class_2168> ctx, double degrees) {
        class_2168 source = ctx.getSource();
        ShipEntity ship = nearestShip(source);
        if (ship == null) {
            source.method_9213(class_2561.method_43469("commands.ships.none_nearby", (int) SEARCH_RADIUS));
            return 0;
        }
        // The angle is narrowed to float.
        ship.lashHelm((float) degrees);
        // The confirmation reads the rudder back from the ship instead of echoing the argument, so
        // it shows whatever the ship actually stored.
        source.method_9226(() -> class_2561.method_43470(
            String.format(Locale.ROOT, "Rudder set to %+.0f degrees.", ship.getRudder())), false);
        return 1;
    }

    // ---------- tuning ----------

    private static int listTuning(class_2168 source) {
        StringBuilder report = new StringBuilder("Ship physics tuning:");
        for (ShipTuning.Knob knob : ShipTuning.knobs()) {
            // %n inserts the platform line separator, and %-19s left-pads each name to 19 columns
            // so the values line up.
            report.append(String.format(Locale.ROOT, "%n  %-19s %8.4f  (default %.4f)  %s",
                knob.name(), knob.get(), knob.defaultValue(), knob.description()));
        }
        String text = report.toString();
        source.method_9226(() -> class_2561.method_43470(text), false);
        // Returns the number of knobs rather than 1, so a caller that reads the command result
        // gets the knob count.
        return ShipTuning.knobs().size();
    }

    private static int setTuning(class_2168 source, String name, double value) {
        ShipTuning.Knob knob = ShipTuning.knob(name);
        if (knob == null) {
            source.method_9213(class_2561.method_43470("No such tuning value: " + name));
            return 0;
        }
        // The old value is captured before set() is called. The message then reads the knob again,
        // so it shows the value actually stored, which may differ from the one requested.
        double previous = knob.get();
        knob.set(value);
        source.method_9226(() -> class_2561.method_43470(String.format(Locale.ROOT, "%s: %.4f -> %.4f",
            knob.name(), previous, knob.get())), false);
        return 1;
    }

    private static int resetTuning(class_2168 source) {
        // Resets every knob to its default in one call.
        ShipTuning.reset();
        source.method_9226(() -> class_2561.method_43470("Ship physics tuning reset to defaults."), false);
        return 1;
    }

    // ---------- shared ----------

    /** The closest ship to {@code source}, or {@code null} if none is in range. */
    private static ShipEntity nearestShip(class_2168 source) {
        class_243 pos = source.method_9222();
        // Makes a cube 64 blocks on a side centred on the source, so a ship is found up to 32
        // blocks along each axis and somewhat farther toward the corners.
        class_238 box = class_238.method_30048(pos, SEARCH_RADIUS * 2, SEARCH_RADIUS * 2, SEARCH_RADIUS * 2);
        List<ShipEntity> ships =
            source.method_9225().method_18023(ShipEntities.SHIP, box, ship -> true);
        ShipEntity nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (ShipEntity ship : ships) {
            // Squared distance ranks ships in the same order as true distance, so no square root
            // is needed. The strict comparison keeps the first ship found when two are tied.
            double distance = ship.method_5707(pos);
            if (distance < nearestDistance) {
                nearest = ship;
                nearestDistance = distance;
            }
        }
        return nearest;
    }
}
