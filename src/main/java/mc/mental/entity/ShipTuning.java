package mc.mental.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;

/**
 * Every handling parameter of the ship in one mutable place. Each is registered as a named {@link Knob} with its
 * default, so it can be changed at runtime and restored with {@link #reset()}.
 *
 * <p>Speeds are in blocks per tick.
 *
 * <p>Each sail setting maps to a fixed rated speed rather than a level to ease toward.
 */
public final class ShipTuning {
    /**
     * Holds only static state; it is never instantiated.
     */
    private ShipTuning() {}

    // --- buoyancy -------------------------------------------------------------------------------

    /** Downward acceleration, in blocks/tick². */
    public static double gravity = 0.045;
    /** Upward acceleration applied at full {@link #draft} submersion. */
    public static double buoyancy = 0.082;
    /** Submersion depth (blocks) counted as fully buoyant. */
    public static double draft = 1.125;
    /** Vertical velocity retained per tick in the water (lower = more settled). */
    public static double verticalDamping = 0.62;
    /** Hard cap on vertical speed, blocks/tick. */
    public static double maxVerticalSpeed = 0.5;

    // --- speed ----------------------------------------------------------------------------------

    /** Speed with the sail aback, in blocks/tick; negative, so she goes astern. */
    public static double sailBacked = -0.06;
    /** Speed with the sail reefed. */
    public static double sailReefed = 0.14;
    /** Speed under working sail. */
    public static double sailWorking = 0.26;
    /** Speed under full sail. */
    public static double sailFull = 0.38;

    // --- inertia --------------------------------------------------------------------------------

    /** How many times more slowly the hull responds. */
    public static double inertia = 2.6;

    // --- drag -----------------------------------------------------------------------------------

    /**
     * Hull-resistance coefficient (blocks/tick per block of speed): linear, so it dominates at low speeds.
     */
    public static double skinDrag = 0.014;
    /**
     * Wave-making resistance (1/block, times speed²): quadratic, so it dominates at speed.
     * With {@link #skinDrag} it gives {@code thrust(v) = v * (skinDrag + waveDrag*|v|)}.
     */
    public static double waveDrag = 0.022;
    /** Sideways resistance per tick — the keel holding her on her heading rather than skidding. */
    public static double lateralResistance = 0.45;
    /** Horizontal velocity kept per tick once aground. */
    public static double groundDrag = 0.5;
    /** Extra resistance per tick while anchored. */
    public static double anchorBite = 0.05;

    // --- condition ------------------------------------------------------------------------------

    /** A hull at full health. */
    public static double maxHealth = 24.0;
    /** Horizontal speed (blocks/tick) below which impacts do no damage. */
    public static double crashThreshold = 0.12;
    /** Health shed per block/tick of speed in excess of {@link #crashThreshold} at the moment of impact. */
    public static double crashDamage = 20.0;

    // --- steering -------------------------------------------------------------------------------

    /** Degrees of yaw a ship turns per tick at full rudder authority. */
    public static double maxTurnRate = 1.6;
    /** Forward speed (blocks/tick) giving full rudder authority. */
    public static double turnAuthoritySpeed = 0.22;
    /** The rudder's swing limit, degrees. */
    public static double maxRudderAngle = 45.0;
    /** Degrees the rudder swings per tick while the helm is over. */
    public static double rudderSlew = 2.0;
    /** Degrees the rudder settles back to amidships per tick. */
    public static double rudderCenter = 1.4;
    /** Fastest a ship is towed along on a lead, in blocks/tick. */
    public static double towSpeed = 0.05;
    /** Speed scrubbed per tick at full rudder. */
    public static double turnScrub = 0.03;
    /** Submersion giving full sail and rudder grip. */
    public static double floatingSubmersion = 0.55;
    /** Speed (blocks/tick) below which a coasting hull is stopped outright. */
    public static double stopThreshold = 0.0015;

    /** Thrust needed to hold {@code speed} blocks/tick against skin and wave drag. */
    public static double thrustFor(double speed) {
        // Multiplying by |speed| rather than squaring keeps the sign, so astern speeds give astern
        // thrust. At 0.26 this is 0.014*0.26 + 0.022*0.26*0.26 ≈ 0.00364 + 0.00149 = 0.00513.
        return skinDrag * speed + waveDrag * speed * Math.abs(speed);
    }

    /**
     * The speed each sail setting drives the hull at.
     */
    public static double ratedSpeed(SailSetting sail) {
        // A switch expression over the enum without a default must cover every constant, so adding
        // a sail setting will not compile until it is mapped here. The fields are read on each
        // call, so knob changes apply at once.
        return switch (sail) {
            case BACKED -> sailBacked;
            case FURLED -> 0.0;
            case REEFED -> sailReefed;
            case WORKING -> sailWorking;
            case FULL -> sailFull;
        };
    }

    // --- registry -------------------------------------------------------------------------------

    /** A named tunable with its default and accessors. */
    public record Knob(String name, String description, double defaultValue,
                       DoubleSupplier getter, DoubleConsumer setter) {
        /**
         * The record holds no value of its own; reads and writes go straight to the static field
         * through the lambdas.
         */
        public double get() {
            return getter.getAsDouble();
        }

        public void set(double value) {
            setter.accept(value);
        }
    }

    /**
     * Insertion order is kept, so knobs() lists them in registration order. This map must be
     * declared before the static block below, since static initialisers run in textual order and
     * knob() would otherwise meet a null map.
     */
    private static final Map<String, Knob> KNOBS = new LinkedHashMap<>();

    static {
        // Each default is the field's value at class initialisation, so editing a field's
        // initialiser also changes what reset() restores. A field with no line here is neither
        // listed nor reset.
        knob("gravity", "downward acceleration", gravity, () -> gravity, v -> gravity = v);
        knob("buoyancy", "upward acceleration at full draft", buoyancy, () -> buoyancy, v -> buoyancy = v);
        knob("draft", "submersion depth counted as fully buoyant", draft, () -> draft, v -> draft = v);
        knob("verticalDamping", "vertical velocity kept per tick in water", verticalDamping, () -> verticalDamping, v -> verticalDamping = v);
        knob("maxVerticalSpeed", "vertical speed cap", maxVerticalSpeed, () -> maxVerticalSpeed, v -> maxVerticalSpeed = v);
        knob("sailBacked", "speed with the sail aback", sailBacked, () -> sailBacked, v -> sailBacked = v);
        knob("sailReefed", "speed under reefed sail", sailReefed, () -> sailReefed, v -> sailReefed = v);
        knob("sailWorking", "speed under working sail", sailWorking, () -> sailWorking, v -> sailWorking = v);
        knob("sailFull", "speed under full sail", sailFull, () -> sailFull, v -> sailFull = v);
        knob("inertia", "how many times more slowly the hull responds", inertia, () -> inertia, v -> inertia = v);
        knob("skinDrag", "linear resistance, dominant when slow", skinDrag, () -> skinDrag, v -> skinDrag = v);
        knob("waveDrag", "quadratic resistance, dominant when fast", waveDrag, () -> waveDrag, v -> waveDrag = v);
        knob("lateralResistance", "sideways resistance per tick", lateralResistance, () -> lateralResistance, v -> lateralResistance = v);
        knob("groundDrag", "horizontal velocity kept per tick aground", groundDrag, () -> groundDrag, v -> groundDrag = v);
        knob("anchorBite", "extra resistance per tick while anchored", anchorBite, () -> anchorBite, v -> anchorBite = v);
        knob("maxHealth", "hull strength", maxHealth, () -> maxHealth, v -> maxHealth = v);
        knob("crashThreshold", "speed below which impacts are free", crashThreshold, () -> crashThreshold, v -> crashThreshold = v);
        knob("crashDamage", "damage per block/tick of speed over the threshold", crashDamage, () -> crashDamage, v -> crashDamage = v);
        knob("maxTurnRate", "degrees of yaw per tick at full authority", maxTurnRate, () -> maxTurnRate, v -> maxTurnRate = v);
        knob("turnAuthoritySpeed", "forward speed giving full rudder authority", turnAuthoritySpeed, () -> turnAuthoritySpeed, v -> turnAuthoritySpeed = v);
        knob("maxRudderAngle", "furthest the rudder goes over", maxRudderAngle, () -> maxRudderAngle, v -> maxRudderAngle = v);
        knob("rudderSlew", "degrees the rudder swings per tick with the helm over", rudderSlew, () -> rudderSlew, v -> rudderSlew = v);
        knob("rudderCenter", "degrees the rudder returns to amidships per tick", rudderCenter, () -> rudderCenter, v -> rudderCenter = v);
        knob("towSpeed", "fastest a ship is towed on a lead", towSpeed, () -> towSpeed, v -> towSpeed = v);
        knob("turnScrub", "speed scrubbed per tick at full rudder", turnScrub, () -> turnScrub, v -> turnScrub = v);
        knob("floatingSubmersion", "submersion giving full sail and rudder grip", floatingSubmersion, () -> floatingSubmersion, v -> floatingSubmersion = v);
        knob("stopThreshold", "speed below which a coasting hull is stopped", stopThreshold, () -> stopThreshold, v -> stopThreshold = v);
    }

    /**
     * A repeated name replaces the earlier knob.
     */
    private static void knob(String name, String description, double defaultValue, DoubleSupplier getter, DoubleConsumer setter) {
        KNOBS.put(name, new Knob(name, description, defaultValue, getter, setter));
    }

    /**
     * This is a live view of the registry, not a copy; removing through it drops the knob.
     */
    public static Collection<Knob> knobs() {
        return KNOBS.values();
    }

    /**
     * Returns null for an unregistered name.
     */
    public static Knob knob(String name) {
        return KNOBS.get(name);
    }

    /** Restore every tunable to its default. */
    public static void reset() {
        // Writes through each setter, so a field is restored only if it has a knob.
        for (Knob knob : KNOBS.values()) {
            knob.set(knob.defaultValue());
        }
    }
}
