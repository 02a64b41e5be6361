package mc.mental.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mc.mental.Ships;
import mc.mental.compat.EntityCompat;
import mc.mental.item.ShipItems;
import mc.mental.item.ShipRepair;
import mc.mental.item.ShipUpgrades;
import mc.mental.net.ShipInputPayload;
import mc.mental.screen.ShipHoldScreenHandler;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_10584;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1532;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3913;
import net.minecraft.class_4048;
import net.minecraft.class_7248;
import net.minecraft.class_9288;
import net.minecraft.class_9334;
import net.minecraft.class_9817;

import org.jetbrains.annotations.Nullable;

public class ShipEntity extends class_1297 implements class_7248, class_9817 {
    private static final class_2940<Integer> SAIL = class_2945.method_12791(ShipEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> ANCHORED = class_2945.method_12791(ShipEntity.class, class_2943.field_13323);
    private static final class_2940<Float> HEALTH = class_2945.method_12791(ShipEntity.class, class_2943.field_13320);
    private static final class_2940<Float> RUDDER = class_2945.method_12791(ShipEntity.class, class_2943.field_13320);
    // entity id of the rider in the passenger seat, or -1 when it is empty
    private static final class_2940<Integer> SEATED_PASSENGER = class_2945.method_12791(ShipEntity.class, class_2943.field_13327);

    private static final float SAIL_HANDLING_RATE = 0.035f;
    // how quickly the rendered heel and trim ease toward their targets
    private static final float HULL_SETTLING_RATE = 0.12f;
    private static final double TURN_HEEL = 6;     // degrees at the fastest turn
    // how far the water's roll and pitch bias tilt the hull, in degrees
    private static final double WATER_HEEL = 5;
    private static final double WATER_TRIM = 4;

    // the hull steps in whole ticks while riders render at a fraction; ease through it
    private static final int INTERPOLATION_TICKS = 2;

    private final class_10584 interpolator = new class_10584(this, INTERPOLATION_TICKS);

    private final ShipPhysics physics = new ShipPhysics();

    @Nullable
    private class_9817.class_9818 leashData;

    // the helm's hand, staying down across ticks; cleared when the helmsman leaves
    private boolean helmPort;
    private boolean helmStarboard;
    private boolean holdingHelm;

    // whether the helm has been let go and a held course kept, so the lashing is
    // reported once and not every tick
    private boolean helmLashed;

    // eased toward the setting's area; latched by the first sample so a newly seen
    // ship does not unfurl from zero
    private float sailArea;
    private float lastSailArea;

    // smoothed render-only tilt, heading-relative
    private float heel;
    private float lastHeel;
    private float trim;
    private float lastTrim;
    private boolean appearanceStarted;

    /**
     * Fixed at 54 slots, i.e. MAX_CARGO_ROWS rows of nine. The row count only changes how much of
     * it the screen shows.
     */
    private final class_1277 cargo = new class_1277(54);

    // rows of the hold shown, widened by the hold upgrade
    public static final int BASE_CARGO_ROWS = 3;
    public static final int MAX_CARGO_ROWS = 6;

    private final class_1277 upgrades = new class_1277(2);
    public static final int RIGGING_SLOT = 0;
    public static final int HOLD_SLOT = 1;
    private int wear;

    private static final int BOARDING_INTERVAL = 10;
    private static final double BOARDING_RANGE = 1.6;
    private static final int BOARDING_SUPPRESSION = 60;
    private int boardingCheck;
    private int boardingCooldown;

    private float yawVelocity;

    // the rider holding the passenger seat, if any
    private UUID passengerSeat;

    // the seat nearest to where the interacting player clicked, only while they
    // are mounting; -1 otherwise
    private int requestedSeat = -1;

    // largest per-tick movement, kept as the peak of each 100-tick window
    private double jitterPeak;
    private double jitterOverWindow;
    private int jitterTicks;

    // the hull's surfaces depend on where it sits. Remember the pose they were made for
    @Nullable
    private List<class_238> hullBoxes;
    @Nullable
    private List<class_265> hullShapes;
    private double shapeX;
    private double shapeY;
    private double shapeZ;
    private float shapeYaw;

    public ShipEntity(class_1299<? extends ShipEntity> type, class_1937 world) {
        super(type, world);
        method_70669(true);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(SAIL, SailSetting.FURLED.level());
        builder.method_56912(ANCHORED, false);
        builder.method_56912(HEALTH, (float) ShipTuning.maxHealth);
        builder.method_56912(RUDDER, 0f);
        builder.method_56912(SEATED_PASSENGER, -1);
    }

    @Override
    public void method_5773() {
        ShipTracker.add(this);

        // the pose before this tick, so deck riders can be carried by the difference
        class_243 boatSpot = EntityCompat.pos(this);
        float boatYaw = method_36454();

        super.method_5773();
        interpolator.method_66271();

        // only the side that drives the ship simulates it; elsewhere it is just drawn
        if (method_66247()) {
            tickPhysics();
        } else {
            // The non-simulating side holds no velocity of its own. The hull's position comes from
            // the interpolator.
            method_18799(class_243.field_1353);
            tickAppearance();
        }

        // server only: seat sync and animals boarding
        if (EntityCompat.world(this) instanceof class_3218 world) {
            publishSeats();
            tickBoarding(world);
        }

        if (EntityCompat.world(this) instanceof class_3218 worldServer) {
            class_9817.method_60965(worldServer, this);
            limitTow();
        }

        method_61409();

        // Deck riders are carried after the hull has moved, so the difference from the start pose
        // is this tick's full motion.
        carryDeckRiders(boatSpot, boatYaw);
        recordJitter(boatSpot);
    }

    /** Render-only state, for the side that does not simulate the ship. */
    private void tickAppearance() {
        lastSailArea = sailArea;
        lastHeel = heel;
        lastTrim = trim;

        physics.sample(EntityCompat.world(this), method_23317(), method_23318(), method_23321(), method_36454());
        watchCollision();

        float targetArea = sail().area();

        // The first sample jumps straight to the setting, so the sail does not unfurl from zero.
        if (!appearanceStarted) {
            appearanceStarted = true;
            sailArea = targetArea;
            lastSailArea = targetArea;
        }

        // ease the sail toward its setting
        sailArea += (targetArea - sailArea) * SAIL_HANDLING_RATE;

        // The wrapped yaw change this tick, as a fraction of the maximum turn rate, clamped to
        // -1..1.
        float turnRate = class_3532.method_15393(method_36454() - field_5982);
        double turning = class_3532.method_15350(turnRate / ShipTuning.maxTurnRate, -1, 1);

        // lean into the turn, and with the water's roll and pitch
        float wantTilt = (float) (turning * TURN_HEEL - physics.rollBias() * WATER_HEEL);
        float wantTrim = (float) (-physics.pitchBias() * WATER_TRIM);

        // Each tick closes HULL_SETTLING_RATE of the remaining gap: 12 percent.
        heel += (wantTilt - heel) * HULL_SETTLING_RATE;
        trim += (wantTrim - trim) * HULL_SETTLING_RATE;
    }

    /** Tracks the largest per-tick movement over 100-tick windows. */
    private void recordJitter(class_243 startPosition) {
        // Distance moved this tick, from the start-of-tick position.
        jitterPeak = Math.max(jitterPeak, EntityCompat.pos(this).method_1020(startPosition).method_1033());

        if (++jitterTicks >= 100) {
            jitterOverWindow = jitterPeak;
            jitterPeak = 0;
            jitterTicks = 0;
        }
    }

    /** The peak movement of the last complete window. */
    public double getJitter() {
        return jitterOverWindow;
    }

    // Warns once if the hull's collision shapes are never served on this client
    // while a player has stayed near a ship for a while.
    private static boolean collisionWarned;
    private int collisionGrace;
    private static final int COLLISION_GRACE_TICKS = 100;
    private static final double COLLISION_WATCH_RANGE = 8;

    private void watchCollision() {
        // Once any hull shape has been served, the check stops for good.
        if (collisionWarned || ShipCollisionHook.shapesServed(true) > 0) {
            return;
        }

        if (EntityCompat.world(this).method_18460(this, COLLISION_WATCH_RANGE) == null) {
            // nobody is close enough for the absence to mean anything yet
            collisionGrace = 0;
            return;
        }

        // The grace period counts only ticks with a player in range. It restarts whenever nobody
        // is near.
        if (++collisionGrace < COLLISION_GRACE_TICKS) {
            return;
        }

        // The flag is static, so the warning appears at most once for all ships together.
        collisionWarned = true;
        Ships.LOGGER.warn("Ship hull collision is not running on this client: something "
                + "else has replaced EntityView.getEntityCollisions. The deck will be "
                + "solid on the server and not here, which is felt as stuttering whenever "
                + "you walk on or near a ship. This is a mod conflict, not a setting -- "
                + "look for a performance mod that optimises entity collisions and turn "
                + "that part of it off. /ship debug reports the same thing.");
    }

    /**
     * The hull's collision shapes, for {@link ShipCollisionHook}: cached, and rebuilt
     * only when the pose they were made for has changed.
     */
    public List<class_265> getHullCollisionShapes() {
        rebuildHull();
        return hullShapes;
    }

    private List<class_238> getHullBoxes() {
        rebuildHull();
        return hullBoxes;
    }

    private void rebuildHull() {
        double x = method_23317();
        double y = method_23318();
        double z = method_23321();
        float yaw = method_36454();

        // Any change of position or yaw, however small, rebuilds the boxes and shapes. A null
        // shape list means they have never been built.
        if (hullShapes != null && x == shapeX && y == shapeY && z == shapeZ && yaw == shapeYaw) {
            return;
        }

        List<class_238> boxes = ShipCollision.hullBoxes(x, y, z, yaw);
        List<class_265> shapes = new ArrayList<>(boxes.size());
        for (class_238 box : boxes) {
            shapes.add(class_259.method_1078(box));
        }

        // publish as a unit: a reader must never see the new pose with the old surfaces
        hullBoxes = boxes;
        hullShapes = shapes;
        shapeX = x;
        shapeY = y;
        shapeZ = z;
        shapeYaw = yaw;
    }

    /**
     * The deck moves, so non-player entities standing on it are moved and turned
     * with it.
     */
    private void carryDeckRiders(class_243 from, float fromYaw) {
        if (EntityCompat.world(this).method_8608()) {
            return; // the server carries them; clients follow its updates
        }

        class_243 moved = EntityCompat.pos(this).method_1020(from);
        float turned = class_3532.method_15393(method_36454() - fromYaw);

        // A squared movement under 1.0E-9, i.e. under about 3e-5 blocks, together with a turn
        // under 1.0E-4 degrees, is treated as standing still. The entity query is skipped.
        if (moved.method_1027() < 1.0E-9 && Math.abs(turned) < 1.0E-4f) {
            return;
        }

        // The box reaches LENGTH out on both horizontal axes, so it covers the hull at any
        // heading. Its top is 1.2 above the deck, so feet on the deck are caught.
        class_238 deckBox = new class_238(
                method_23317() - ShipHull.LENGTH,
                method_23318(),
                method_23321() - ShipHull.LENGTH,
                method_23317() + ShipHull.LENGTH,
                method_23318() + ShipHull.DECK + 1.2,
                method_23321() + ShipHull.LENGTH
        );

        for (class_1297 rider : EntityCompat.world(this)
                .method_8333(this, deckBox, class_1301.field_6155)) {
            // The standing test uses the old pose, because the rider has not moved yet and is
            // still placed against where the deck was.
            if (rider.method_5765() || !isStandingOnDeck(rider, from, fromYaw)) {
                continue;
            }

            // players are left to their own client's movement
            if (rider instanceof class_1657) {
                continue;
            }

            // The offset is taken from the ship's old position, and the rider ends at old position
            // + movement + turned offset. For example, a 90 degree turn takes an offset of (1, 0)
            // to (0, 1).
            double offsetX = rider.method_23317() - from.field_1352;
            double offsetZ = rider.method_23321() - from.field_1350;

            if (turned != 0) {
                // swing the offset about the ship's old position
                rider.method_36456(rider.method_36454() + turned);
                double rad = turned * (Math.PI / 180);
                double cosAngle = Math.cos(rad);
                double sinAngle = Math.sin(rad);
                double rotatedX = offsetX * cosAngle - offsetZ * sinAngle;
                double rotatedZ = offsetX * sinAngle + offsetZ * cosAngle;

                offsetX = rotatedX;
                offsetZ = rotatedZ;
            }

            rider.method_5814(
                    from.field_1352 + moved.field_1352 + offsetX,
                    rider.method_23318() + moved.field_1351,
                    from.field_1350 + moved.field_1350 + offsetZ
            );
        }
    }

    private boolean isStandingOnDeck(class_1297 rider, class_243 from, float fromYaw) {
        // height of the rider's feet above the ship's origin
        double feetAboveOrigin = rider.method_5829().field_1322 - from.field_1351;

        // Feet must lie between 0.35 below the lowest deck and 0.7 above the highest deck,
        // measured from the ship's old origin.
        if (feetAboveOrigin < ShipHull.LOWEST_DECK - 0.35 || feetAboveOrigin > ShipHull.HIGHEST_DECK + 0.7) {
            return false;
        }

        float rad = fromYaw * (class_3532.field_15708 / 180f);
        // Forward is (-sin yaw, cos yaw): yaw 0 points along +Z and yaw 90 along -X. "across" is
        // measured along the same starboard axis as in tickPhysics.
        double forwardX = -class_3532.method_15374(rad);
        double forwardZ = class_3532.method_15362(rad);
        double offsetX = rider.method_23317() - from.field_1352;
        double offsetZ = rider.method_23321() - from.field_1350;
        double along = offsetX * forwardX + offsetZ * forwardZ;
        double across = offsetX * (-forwardZ) + offsetZ * forwardX;
        double deckRadius = ShipHull.halfBeamAt(along);

        // A zero or negative half beam means the point is past the bow or stern.
        if (deckRadius <= 0) {
            return false;
        }

        // a little slack past the deck edge
        return Math.abs(across) <= deckRadius + 0.4;
    }

    private void tickPhysics() {
        class_1937 world = EntityCompat.world(this);
        float yaw = method_36454();

        // With no player at the helm, clear the held helm input, so a helmsman who left does not
        // keep the wheel turning.
        if (method_5642() == null) {
            helmStarboard = false;
            helmPort = false;
            holdingHelm = false;
        }

        tickHelm();

        physics.sample(world, method_23317(), method_23318(), method_23321(), yaw);

        boolean inWater = physics.isAfloat();
        double submersion = physics.meanSubmersion();

        // how much the water grips the hull: scales steering and thrust
        double ride = class_3532.method_15350(submersion / ShipTuning.floatingSubmersion, 0.0, 1.0);

        class_243 velocity = method_18798();

        // Gravity applies every tick, afloat or not. Buoyancy grows with submersion, and damping
        // is applied after both.
        double verticalSpeed = velocity.field_1351 - ShipTuning.gravity;

        if (inWater) {
            verticalSpeed += ShipTuning.buoyancy * submersion;
            verticalSpeed *= ShipTuning.verticalDamping;
        }

        verticalSpeed = class_3532.method_15350(verticalSpeed, -ShipTuning.maxVerticalSpeed, ShipTuning.maxVerticalSpeed);

        // the hull's axes in the world: forward along the keel, starboard to its side
        float rad = yaw * (class_3532.field_15708 / 180f);
        double forwardX = -class_3532.method_15374(rad);
        double forwardZ = class_3532.method_15362(rad);
        double starboardX = -forwardZ;
        double starboardZ = forwardX;

        double forwardSpeed = velocity.field_1352 * forwardX + velocity.field_1350 * forwardZ;
        double lateralSpeed = velocity.field_1352 * starboardX + velocity.field_1350 * starboardZ;

        // the helm's angle is a state the wheel holds: staying steady needs no input
        float turnFraction = rudderFraction();
        // Reset every tick, so it stays zero unless the rudder is turning the ship this tick. The
        // turn-scrub drag below reads it.
        yawVelocity = 0;

        boolean anchored = isAnchored();
        boolean moored = isMoored();

        if (inWater && !moored && turnFraction != 0) {
            // the helm only moves through water: no way, no turn
            double authority = class_3532.method_15350(Math.abs(forwardSpeed) / ShipTuning.turnAuthoritySpeed, 0.0, 1.0);

            authority *= ride;

            // going astern turns the other way
            double steeringSense = forwardSpeed < 0 ? -1.0 : 1.0;
            yawVelocity = (float) (turnFraction * ShipTuning.maxTurnRate * authority * steeringSense);
            method_36456(method_36454() + yawVelocity);
        }

        boolean underWay = !anchored && !moored;

        // the sails drive only afloat, unless backing, which also works aground
        double rated = sailSpeed();
        boolean backing = rated < 0;
        // Backing is the only thrust that works out of water. Anchor or mooring cancels all
        // thrust.
        boolean propulsion = underWay && (inWater || backing);

        // Afloat, thrust is scaled by how deep the hull rides. When backing aground it is not
        // scaled.
        double thrust = propulsion ? ShipTuning.thrustFor(rated)
                * (inWater ? ride : 1.0) : 0;

        // Both drag terms carry the sign of forwardSpeed, so they always oppose the motion, ahead
        // or astern. The second term grows with the square of speed.
        double alongResistance = ShipTuning.skinDrag * forwardSpeed
                + ShipTuning.waveDrag * forwardSpeed * Math.abs(forwardSpeed);

        if (anchored) {
            // the anchor drags regardless of depth
            alongResistance += ShipTuning.anchorBite * forwardSpeed;
        }

        // speed lost to turning
        alongResistance += ShipTuning.turnScrub * forwardSpeed * Math.abs(yawVelocity / ShipTuning.maxTurnRate);

        forwardSpeed += (thrust - alongResistance) / ShipTuning.inertia;

        // Each tick removes the fraction lateralResistance / inertia of the sideways speed. With a
        // ratio of 0.2, a drift of 0.1 becomes 0.08.
        lateralSpeed -= lateralSpeed * ShipTuning.lateralResistance / ShipTuning.inertia;

        if (!inWater) {
            // When backing aground, forward speed is exempt from ground drag, so a grounded ship
            // can back off. Sideways speed still drags.
            if (!backing) {
                forwardSpeed *= ShipTuning.groundDrag;
            }
            lateralSpeed *= ShipTuning.groundDrag;
        }

        // drift rather than polish out to nothing one velocity at a time -- but only
        // once nothing is pushing, or a slow turn would be undone every tick
        if (thrust == 0 && Math.abs(forwardSpeed) < ShipTuning.stopThreshold) {
            forwardSpeed = 0;
        }
        if (Math.abs(lateralSpeed) < ShipTuning.stopThreshold) {
            lateralSpeed = 0;
        }

        if (moored) {
            // a ship on a lead goes where it is taken: Leashable moves the hull toward
            // the knot, so pushing on here only holds it against the tow
            forwardSpeed = 0;
            lateralSpeed = 0;
        }

        double horizontalX = forwardX * forwardSpeed + starboardX * lateralSpeed;
        double horizontalZ = forwardZ * forwardSpeed + starboardZ * lateralSpeed;

        method_18800(horizontalX, verticalSpeed, horizontalZ);
        moveHull();

        // a blocked axis ends that velocity; carrying it anyway builds a throw the
        // first clear tick then spends in one
        class_243 result = method_18798();

        if (field_5976) {
            result = new class_243(0, result.field_1351, 0);
        }
        if (field_5992) {
            result = new class_243(result.field_1352, 0, result.field_1350);
        }

        method_18799(result);
    }

    /**
     * Moves the hull by its velocity, stopped by whatever its boxes run into.
     */
    private void moveHull() {
        class_243 wanted = method_18798();
        class_243 allowed = ShipCollision.resolveMovement(EntityCompat.world(this), this, getHullBoxes(), wanted);
        double moveX = allowed.field_1352;
        double moveY = allowed.field_1351;
        double moveZ = allowed.field_1350;

        method_5814(method_23317() + moveX, method_23318() + moveY, method_23321() + moveZ);

        // Any clipped component counts as blocked, compared exactly. Either horizontal axis
        // clipped sets the horizontal flag; a clipped vertical move sets the vertical flag.
        field_5976 = moveX != wanted.field_1352 || moveZ != wanted.field_1350;
        field_5992 = moveY != wanted.field_1351;
        // The hull is on the ground only when a downward move was stopped. Being stopped while
        // rising does not count.
        field_36331 = field_5992 && wanted.field_1351 < 0;
        method_24830(field_36331);

        // Damage and rigging wear are worked out only on the server.
        if (!(EntityCompat.world(this) instanceof class_3218 world)) {
            return;
        }

        if (field_5976) {
            // The impact is judged on the horizontal speed the hull wanted, not on the distance it
            // was allowed, so a dead stop still counts in full.
            takeImpact(world, wanted.method_37267());
        }

        // moving across the water wears the rigging upgrade
        if (allowed.method_37268() > 0.0025) {
            wearRigging(world);
        }
    }

    private void takeImpact(class_3218 world, double closing) {
        if (closing <= ShipTuning.crashThreshold) {
            return;
        }

        // Only the closing speed above the threshold does damage. For example, with a threshold of
        // 0.3, a closing speed of 0.5 and crashDamage of 10, the damage is (0.5 - 0.3) * 10 = 2.
        float damage = (float) ((closing - ShipTuning.crashThreshold) * ShipTuning.crashDamage);
        method_64397(world, method_48923().method_48828(), damage);
    }

    @Override
    protected boolean method_5818(class_1297 passenger) {
        // The seat count caps the riders. A player may take any free seat; anything else may only
        // take the passenger seat.
        if (method_5685().size() >= ShipHull.SEATS.length) {
            return false;
        }

        // anything but a player only takes the passenger seat, and only while it is free
        if (passenger instanceof class_1657) {
            return true;
        }

        return riderInSeat(1) == null;
    }

    private class_1297 riderInSeat(int seat) {
        for (class_1297 rider : method_5685()) {
            if (seatOf(rider) == seat) {
                return rider;
            }
        }

        return null;
    }

    @Override
    protected void method_5627(class_1297 passenger) {
        super.method_5627(passenger);

        if (EntityCompat.world(this).method_8608()) {
            return;
        }

        // forget a seat holder who is no longer aboard
        if (passengerSeat != null && riderByUuid(passengerSeat) == null) {
            passengerSeat = null;
        }

        // Only the first qualifying arrival takes the seat. A later one cannot displace the
        // holder.
        if (passengerSeat == null && wantsPassengerSeat(passenger)) {
            passengerSeat = passenger.method_5667();

            if (passenger instanceof class_1657 player) {
                player.method_7353(class_2561.method_43471("ships.helm.passenger"), true);
            }
        }

        // whoever boarded has taken the seat they asked for, or had it assigned,
        // and either way there is no ask left pending
        requestedSeat = -1;

        publishSeats();
    }

    @Override
    protected void method_5793(class_1297 passenger) {
        super.method_5793(passenger);

        // A null passengerSeat never matches, so a rider leaving an empty seat changes nothing.
        if (passenger.method_5667().equals(passengerSeat)) {
            passengerSeat = null;
        }

        // published on the next tick: the dismount that follows still looks up the seat
    }

    /**
     * Whether an arrival takes the passenger seat: anything but a player always does; a
     * player does when they asked for it or when someone else already holds the helm.
     */
    private boolean wantsPassengerSeat(class_1297 arrival) {
        if (!(arrival instanceof class_1657)) {
            return true;
        }

        // requestedSeat is set only while the interact call is mounting the player, so this reads
        // the seat they clicked.
        if (requestedSeat == 1) {
            return true;
        }

        // seatOf counts every rider other than the synced passenger as the helm. Any other rider
        // aboard therefore means the helm is taken.
        for (class_1297 rider : method_5685()) {
            if (rider != arrival && seatOf(rider) == 0) {
                return true;
            }
        }

        return false;
    }

    private class_1297 riderByUuid(UUID id) {
        for (class_1297 rider : method_5685()) {
            if (rider.method_5667().equals(id)) {
                return rider;
            }
        }

        return null;
    }

    @Override
    public class_1309 method_5642() {
        // only a player in the helm seat steers
        for (class_1297 rider : method_5685()) {
            // The first player found in seat 0 steers. Non-players never steer.
            if (rider instanceof class_1657 player && seatOf(player) == 0) {
                return player;
            }
        }

        return null;
    }

    // 1 for the passenger seat, 0 for the helm
    private int seatOf(class_1297 passenger) {
        // The synced id decides the seat on both sides. Every rider that does not match it,
        // including when it is -1, is seat 0.
        return passenger.method_5628() == field_6011.method_12789(SEATED_PASSENGER) ? 1 : 0;
    }

    private void publishSeats() {
        if (EntityCompat.world(this).method_8608()) {
            return;
        }

        int seated = -1;

        if (passengerSeat != null) {
            class_1297 rider = riderByUuid(passengerSeat);

            if (rider != null) {
                seated = rider.method_5628();
            }
        }

        // only write on change: the value is synced
        if (field_6011.method_12789(SEATED_PASSENGER) != seated) {
            field_6011.method_12778(SEATED_PASSENGER, seated);
        }
    }

    @Override
    protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float scale) {
        // The seat index is clamped into the SEATS table. In a seat entry, [0] is the distance
        // along the keel and [1] is the distance across it.
        double[] spot = ShipHull.SEATS[class_3532.method_15340(seatOf(passenger), 0, ShipHull.SEATS.length - 1)];
        // Across becomes -x before the rotation by -yaw, which brings the offset into world axes,
        // matching seatPosition.
        return new class_243(-spot[1], ShipHull.deckAt(spot[0]) + ShipHull.SEAT_HEIGHT, spot[0])
                .method_1024(-method_36454() * (class_3532.field_15708 / 180f));
    }

    @Override
    protected void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        super.method_5865(passenger, positionUpdater);

        // The hull's yaw change since last tick, wrapped. A zero change leaves riders' facing
        // untouched.
        float turned = class_3532.method_15381(field_5982, method_36454());

        if (turned == 0) {
            return;
        }

        // a seated player is the client's to steer: the server may neither swing
        // their view nor hold it, and doing either only ever produces the correction
        // packet that wrenches it back
        boolean client = EntityCompat.world(this).method_8608();

        if (passenger instanceof class_1657) {
            if (client) {
                passenger.method_36456(passenger.method_36454() + turned);
            }
            return;
        }

        // animals do not steer themselves: turn them with the hull
        if (!client) {
            passenger.method_36456(passenger.method_36454() + turned);
            passenger.method_5847(passenger.method_5791() + turned);
        }
    }

    @Override
    public class_243 method_24829(class_1309 passenger) {
        float rad = method_36454() * (class_3532.field_15708 / 180f);
        double forwardX = -class_3532.method_15374(rad);
        double forwardZ = class_3532.method_15362(rad);
        double riderDeck = method_23318() + ShipHull.DECK;
        double along = ShipHull.SEATS[class_3532.method_15340(seatOf(passenger), 0, ShipHull.SEATS.length - 1)][0];

        // the seat's own spot first, then fore and aft of it, then either side of the hull
        double[][] candidates = {
                {along, 0},
                {along + 0.9, 0},
                {along - 0.9, 0},
                {along, ShipHull.HALF_BEAM + 0.7},
                {along, -(ShipHull.HALF_BEAM + 0.7)},
        };

        for (double[] spot : candidates) {
            class_243 deck = new class_243(
                    method_23317() + forwardX * spot[0] + (-forwardZ) * spot[1],
                    riderDeck,
                    method_23321() + forwardZ * spot[0] + forwardX * spot[1]
            );

            // The first candidate where the passenger's box, moved there, passes the world check
            // is used. If none does, the default dismount spot is used.
            if (EntityCompat.world(this).method_8587(passenger,
                    passenger.method_5829().method_989(
                            deck.field_1352 - passenger.method_23317(),
                            deck.field_1351 - passenger.method_23318(),
                            deck.field_1350 - passenger.method_23321()))) {
                return deck;
            }
        }

        return super.method_24829(passenger);
    }

    /**
     * Animals near the passenger seat board it while it is free, checked every few ticks.
     */
    private void tickBoarding(class_3218 world) {
        // After a dismount, boarding waits out the cooldown entirely before the interval count
        // starts again.
        if (boardingCooldown > 0) {
            boardingCooldown--;
            return;
        }

        if (riderInSeat(1) != null || method_5685().size() >= ShipHull.SEATS.length) {
            return;
        }

        // The interval counts only while the seat is free. Skipped ticks do not build up toward a
        // check.
        if (++boardingCheck < BOARDING_INTERVAL) {
            return;
        }
        boardingCheck = 0;

        class_243 spot = seatPosition(ShipHull.SEATS.length - 1);
        // The box is centred on the seat and is 2 * BOARDING_RANGE wide on every axis.
        class_238 reach = class_238.method_30048(spot, BOARDING_RANGE * 2, BOARDING_RANGE * 2, BOARDING_RANGE * 2);
        var animals = world.method_8390(
                class_1429.class,
                reach,
                candidate -> candidate.method_5805() && !candidate.method_5765() && !candidate.method_5782()
        );

        // The search stops at the first animal that actually mounts, so at most one boards per
        // check.
        for (class_1429 animal : animals) {
            if (animal.method_5804(this)) {
                return;
            }
        }
    }

    private class_243 seatPosition(int seat) {
        double[] spot = ShipHull.SEATS[class_3532.method_15340(seat, 0, ShipHull.SEATS.length - 1)];
        float rad = method_36454() * (class_3532.field_15708 / 180f);
        double forwardX = -class_3532.method_15374(rad);
        double forwardZ = class_3532.method_15362(rad);

        return new class_243(
                method_23317() + forwardX * spot[0] + (-forwardZ) * spot[1],
                method_23318() + ShipHull.DECK,
                method_23321() + forwardZ * spot[0] + forwardX * spot[1]
        );
    }

    /** A dismounting player should not be pulled straight back on. */
    public void suppressBoarding() {
        boardingCooldown = BOARDING_SUPPRESSION;
    }

    @Override
    public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) {
        // an empty hand unties a leashed ship
        if (method_60953() && player.method_5998(hand).method_7960()) {
            if (!EntityCompat.world(this).method_8608()) {
                method_5932(); // Leashable drops the knot
            }
            return class_1269.field_5812;
        }

        // a lead in hand leashes the ship to the player
        if (player.method_5998(hand).method_31574(class_1802.field_8719) && !method_60953()) {
            if (!EntityCompat.world(this).method_8608()) {
                class_9817.method_60957(this, player, true);
                player.method_5998(hand).method_57008(1, player);
            }
            return class_1269.field_5812;
        }

        // a shipwright's kit in hand repairs the hull
        if (player.method_5998(hand).method_31574(ShipItems.SHIPWRIGHT_KIT)) {
            return repair(player, hand);
        }

        // sneaking opens the hold; everything else takes the deck
        if (player.method_21823()) {
            return openCargo(player);
        }

        if (EntityCompat.world(this).method_8608()) {
            return class_1269.field_5812;
        }

        // remember the clicked seat while mounting: the passenger hook reads it
        requestedSeat = ShipHull.seatNearest(hitPos.field_1352, hitPos.field_1350, method_36454());

        // requestedSeat is cleared even if mounting fails or throws, so a stale click never steers
        // a later arrival.
        try {
            return player.method_5804(this) ? class_1269.field_21466 : class_1269.field_5811;
        } finally {
            requestedSeat = -1;
        }
    }

    private class_1269 repair(class_1657 player, class_1268 hand) {
        // At full health the kit is not used up. Only the client shows the message.
        if (getHealth() >= (float) ShipTuning.maxHealth) {
            if (EntityCompat.world(this).method_8608()) {
                player.method_7353(class_2561.method_43471("ships.repair.sound"), true);
            }
            return class_1269.field_5814;
        }

        if (!(EntityCompat.world(this) instanceof class_3218 world)) {
            return class_1269.field_5812;
        }

        // setHealth clamps, so healing past full stops at maxHealth.
        setHealth(getHealth() + ShipRepair.healing());

        if (!player.method_31549().field_7477) {
            class_1799 kit = player.method_5998(hand);
            int uses = ShipRepair.costOf(kit);

            // A kit whose wear would reach its maximum is used up instead of worn. For example, a
            // kit with max damage 64, damage 60 and cost 4 is consumed.
            if (kit.method_7919() + uses >= kit.method_7936()) {
                kit.method_7934(1);
            } else {
                kit.method_7974(kit.method_7919() + uses);
            }
        }

        world.method_43128(
                null,
                method_23317(), method_23318(), method_23321(),
                class_3417.field_14718,
                class_3419.field_15245,
                1.0f, 0.9f
        );

        player.method_7353(class_2561.method_43469(
                "ships.repair.done",
                Math.round(getHealth() * 100.0f / (float) ShipTuning.maxHealth)
        ), true);

        return class_1269.field_5812;
    }

    private class_1269 openCargo(class_1657 player) {
        if (EntityCompat.world(this).method_8608()) {
            return class_1269.field_5812;
        }

        method_6722(player);
        return class_1269.field_21466;
    }

    /** Opens the hold screen, on the server only. */
    public void method_6722(class_1657 player) {
        if (EntityCompat.world(this).method_8608()) {
            return;
        }

        player.method_17355(new ExtendedScreenHandlerFactory<>() {
            @Override
            public Integer getScreenOpeningData(class_3222 player) {
                return getCargoRows();
            }

            @Override
            public class_2561 method_5476() {
                return class_2561.method_43471("container.ships.cargo");
            }

            @Override
            public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
                return new ShipHoldScreenHandler(syncId, inventory, getCargoRows(), cargo, upgrades, hullCondition());
            }
        });
    }

    public class_1277 getCargo() {
        return cargo;
    }

    @Override
    protected void method_5749(class_11368 view) {
        class_1262.method_5429(view, cargo.method_54454());
        // Missing keys fall back to the same defaults as a new ship.
        setSail(SailSetting.of(view.method_71424("sail", SailSetting.FURLED.level())));
        setAnchored(view.method_71433("anchored", false));
        setHealth(view.method_71423("health", (float) ShipTuning.maxHealth));
        setRudder(view.method_71423("rudder", 0f));
        helmLashed = view.method_71433("helm_lashed", false);
        // An empty or malformed stored id leaves the seat unheld.
        passengerSeat = readUuid(view.method_71428("passenger_seat", ""));
        view.method_71420("upgrades").ifPresent(upgrades -> class_1262.method_5429(upgrades, this.upgrades.method_54454()));
        // the lead, if one was saved
        method_60967(view);
        // first tick after load must not animate the yards from zero
        sailArea = sail().area();
        lastSailArea = sailArea;
    }

    @Override
    protected void method_5652(class_11372 view) {
        class_1262.method_5426(view, cargo.method_54454());
        view.method_71465("sail", getSailLevel());
        view.method_71472("anchored", isAnchored());
        view.method_71464("health", getHealth());
        view.method_71464("rudder", getRudder());
        view.method_71472("helm_lashed", helmLashed);

        if (passengerSeat != null) {
            view.method_71469("passenger_seat", passengerSeat.toString());
        }

        class_1262.method_5426(view.method_71461("upgrades"), upgrades.method_54454());
        // only write a lead when there is one
        if (leashData != null) {
            this.method_60962(view, leashData);
        }
    }

    /**
     * Returns null for an empty string or for text that UUID cannot parse, instead of throwing.
     */
    private static UUID readUuid(String stored) {
        if (stored.isEmpty()) {
            return null;
        }
        try {
            return UUID.fromString(stored);
        } catch (IllegalArgumentException malformed) {
            return null;
        }
    }

    public ShipPhysics physics() {
        return physics;
    }

    // ---- helm -----------------------------------------------------------

    /**
     * Input from the helmsman. Steering and holding are kept until the next input;
     * the anchor and sail bits each act once.
     */
    public void applyHelmInput(ShipInputPayload input) {
        // Input bits: 1 port, 2 starboard, 32 hold, 16 anchor, 4 raise, 8 lower. Steering and hold
        // stay in force until the next input.
        helmPort = input.has(1);
        helmStarboard = input.has(2);
        holdingHelm = input.has(32);

        // toggle the anchor
        if (input.has(16)) {
            // The anchor flips once for each input that carries the bit.
            setAnchoredByCrew(!isAnchored());
        }

        // raise and lower sail
        if (input.has(4)) {
            trimSail(1);
        }
        if (input.has(8)) {
            trimSail(-1);
        }
    }

    private void trimSail(int delta) {
        // Sail cannot be raised at anchor. Lowering is still allowed.
        if (delta > 0 && isAnchored()) {
            tellCrew(class_2561.method_43471("ships.helm.anchor_set"));
            return;
        }

        SailSetting wanted = SailSetting.of(getSailLevel() + delta);

        // An unchanged setting is neither written nor announced.
        if (wanted == sail()) {
            return;
        }

        setSail(wanted);

        tellCrew(class_2561.method_43469("ships.helm.sail", wanted.label()));
    }

    private void setAnchoredByCrew(boolean down) {
        setAnchored(down);

        if (down) {
            // Letting the anchor go also furls the sail.
            setSail(SailSetting.FURLED);
        }

        tellCrew(class_2561.method_43471(down ? "ships.helm.anchor_down" : "ships.helm.anchor_up"));
    }

    private void tellCrew(class_2561 message) {
        for (class_1297 rider : method_5685()) {
            if (rider instanceof class_1657 player) {
                player.method_7353(message, true);
            }
        }
    }

    /**
     * The wheel. While it is held the angle follows the input and is lashed where it
     * is left if off centre; otherwise the input moves it, unlashing it, and with no
     * input an unlashed wheel recentres. See also {@link #lashHelm}.
     */
    private void tickHelm() {
        // Port and starboard pressed together cancel to no input.
        float input = (helmPort ? -1.0f : 0.0f) + (helmStarboard ? 1.0f : 0.0f);
        float angle = getRudder();

        if (holdingHelm) {
            if (input != 0) {
                angle += input * (float) ShipTuning.rudderSlew;
            }
            // wherever the hand leaves it is held after it
            helmLashed = Math.abs(angle) > 0.5f;
        } else if (input != 0) {
            if (helmLashed) {
                helmLashed = false;
                tellCrew(class_2561.method_43471("ships.helm.unlashed"));
            }
            angle += input * (float) ShipTuning.rudderSlew;
        } else if (!helmLashed) {
            float centering = (float) ShipTuning.rudderCenter;
            // The wheel recentres by rudderCenter each tick and stops at zero without
            // overshooting. With rudderCenter 1, an angle of 3 goes 3, 2, 1, 0.
            angle = angle > 0 ? Math.max(0, angle - centering) : Math.min(0, angle + centering);
        }

        // The rudder is synced, so it is written only when it changes.
        if (angle != getRudder()) {
            setRudder(angle);
        }

        // While held, the angle is reported every tick. The lashed angle is reported once, on the
        // tick the hand lets go.
        if (holdingHelm) {
            tellCrew(class_2561.method_43469("ships.helm.rudder", Math.round(getRudder())));
        } else if (wasHoldingHelm && helmLashed) {
            tellCrew(class_2561.method_43469("ships.helm.lashed", Math.round(getRudder())));
        }

        wasHoldingHelm = holdingHelm;
    }

    private boolean wasHoldingHelm;

    public SailSetting sail() {
        return SailSetting.of(getSailLevel());
    }

    public int getSailLevel() {
        return field_6011.method_12789(SAIL);
    }

    public void setSail(SailSetting sail) {
        field_6011.method_12778(SAIL, sail.level());
    }

    public boolean isAnchored() {
        return field_6011.method_12789(ANCHORED);
    }

    public void setAnchored(boolean anchored) {
        field_6011.method_12778(ANCHORED, anchored);
    }

    /** The rated speed of the current sail setting, or zero at anchor. */
    public double getRatedSpeed() {
        return isAnchored() ? 0 : sailSpeed();
    }

    /** The speed the sail drives her at, raised by fine rigging. */
    private double sailSpeed() {
        return ShipTuning.ratedSpeed(sail()) * ShipUpgrades.speedFactor(getRiggingLevel());
    }

    public float getRudder() {
        return field_6011.method_12789(RUDDER);
    }

    /**
     * Sets the rudder and lashes it there if it is off centre.
     */
    public void lashHelm(float degrees) {
        setRudder(degrees);
        helmLashed = Math.abs(getRudder()) > 0.5f;
    }

    public void setRudder(float degrees) {
        float max = (float) ShipTuning.maxRudderAngle;
        // The rudder is always kept within plus or minus maxRudderAngle.
        field_6011.method_12778(RUDDER, class_3532.method_15363(degrees, -max, max));
    }

    /** The rudder angle as a fraction of its full range. */
    public float rudderFraction() {
        float max = (float) ShipTuning.maxRudderAngle;
        // A zero or negative range gives zero instead of dividing by it.
        return max <= 0 ? 0 : class_3532.method_15363(getRudder() / max, -1, 1);
    }

    public float sailArea(float tickDelta) {
        return class_3532.method_16439(tickDelta, lastSailArea, sailArea);
    }

    public float heel(float tickDelta) {
        return class_3532.method_16439(tickDelta, lastHeel, heel);
    }

    public float trim(float tickDelta) {
        return class_3532.method_16439(tickDelta, lastTrim, trim);
    }

    public class_1277 getUpgrades() {
        return upgrades;
    }

    public int getRiggingLevel() {
        return ShipUpgrades.riggingLevel(upgrades.method_5438(RIGGING_SLOT));
    }

    public int getHoldLevel() {
        return ShipUpgrades.holdLevel(upgrades.method_5438(HOLD_SLOT));
    }

    public int getCargoRows() {
        return BASE_CARGO_ROWS + ShipUpgrades.extraRows(getHoldLevel());
    }

    private void wearRigging(class_3218 world) {
        class_1799 rigging = upgrades.method_5438(RIGGING_SLOT);

        if (rigging.method_7960() || !rigging.method_7963()) {
            return;
        }

        // Rigging loses one point of durability every wearInterval ticks of movement.
        if (++wear < ShipUpgrades.wearInterval()) {
            return;
        }
        wear = 0;

        // The last point of durability removes the upgrade instead of leaving it fully worn.
        if (rigging.method_7919() + 1 >= rigging.method_7936()) {
            upgrades.method_5447(RIGGING_SLOT, class_1799.field_8037);
            tellCrew(class_2561.method_43471("ships.helm.rigging_parted"));
        } else {
            rigging.method_7974(rigging.method_7919() + 1);
        }
    }

    // ---- leads ----------------------------------------------------------

    @Nullable
    @Override
    public class_9817.class_9818 method_60955() {
        return leashData;
    }

    @Override
    public void method_60960(@Nullable class_9817.class_9818 leashData) {
        this.leashData = leashData;
    }

    /**
     * Given in the hull's frame: MAST_FORWARD along the keel and SAIL_FOOT up.
     */
    @Override
    public class_243 method_29919() {
        // the lead is made fast at the foot of the mast, and yaw carries it with the hull
        return new class_243(0, ShipHull.SAIL_FOOT, ShipHull.MAST_FORWARD);
    }

    /**
     * Caps the speed a lead held by someone can pull the ship at.
     */
    private void limitTow() {
        // A moored ship is not capped here. Its speed is already zeroed in tickPhysics.
        if (!method_60953() || isMoored()) {
            return;
        }

        class_243 velocity = method_18798();
        double speed = velocity.method_37267();

        if (speed > ShipTuning.towSpeed) {
            // Horizontal speed is scaled down to towSpeed, keeping its direction. With a speed of
            // 0.4 and towSpeed 0.2, both components halve. Vertical speed is untouched.
            double scale = ShipTuning.towSpeed / speed;
            method_18800(velocity.field_1352 * scale, velocity.field_1351, velocity.field_1350 * scale);
        }
    }

    /** Whether the lead is tied to a fence knot. */
    public boolean isMoored() {
        return leashData != null && leashData.field_52217 instanceof class_1532;
    }

    // ---- health ---------------------------------------------------------

    public float getHealth() {
        return field_6011.method_12789(HEALTH);
    }

    public void setHealth(float health) {
        field_6011.method_12778(HEALTH, class_3532.method_15363(health, 0, (float) ShipTuning.maxHealth));
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // A removed ship or a source it is invulnerable to takes no damage.
        if (method_31481() || method_64421(source)) {
            return false;
        }

        // a creative player removes the ship outright
        if (source.method_5529() instanceof class_1657 player && player.method_68878()) {
            breakUp(world, Loss.VANISH);
            return true;
        }

        setHealth(getHealth() - amount);

        if (getHealth() <= 0) {
            // Damage with an attacking entity salvages the ship. Damage with none wrecks it.
            breakUp(world, source.method_5529() != null ? Loss.SALVAGE : Loss.WRECK);
        }

        return true;
    }

    private enum Loss {
        /** Broken by an attacker: the ship drops as an item carrying its cargo, and the
         *  upgrades spill. */
        SALVAGE,

        /** Anything else: cargo and upgrades spill, with some timber. */
        WRECK,

        /** Creative: nothing drops. */
        VANISH
    }

    private void breakUp(class_3218 world, Loss loss) {
        if (loss == Loss.SALVAGE) {
            class_1264.method_5449(
                    world,
                    method_23317(),
                    method_23318() + ShipHull.DECK,
                    method_23321(),
                    toItem()
            );

            // The cargo travels inside the dropped item, so only the upgrades spill here.
            class_1264.method_5452(world, this, upgrades);
        } else if (loss == Loss.WRECK) {
            class_1264.method_5452(world,this, cargo);
            class_1264.method_5452(world,this, upgrades);

            drop(world, class_1802.field_8118, 5);
            drop(world, class_1802.field_19044, 3);
            drop(world, class_1802.field_8600, 1);
        }

        method_31472();
    }

    private class_1799 toItem() {
        class_1799 stack = new class_1799(ShipItems.SHIP);
        stack.method_57379(
                class_9334.field_49622,
                class_9288.method_57493(cargo.method_54454().stream().map(class_1799::method_7972).toList())
        );

        return stack;
    }

    private void drop(class_3218 world, class_1792 item, int count) {
        class_1264.method_5449(
                world,
                method_23317(),
                method_23318() + ShipHull.DECK,
                method_23321(),
                new class_1799(item, count)
        );
    }

    /**
     * The hull's health and full health, times ten, synced into the hold screen.
     */
    public class_3913 hullCondition() {
        return new class_3913() {
            @Override
            public int method_17390(int id) {
                // Id 0 is current health and any other id is full health, sent as whole tenths:
                // 17.35 becomes 174.
                return Math.round((id == 0 ? getHealth() : (float) ShipTuning.maxHealth) * 10.0f);
            }

            // read-only from the screen's side
            @Override
            public void method_17391(int id, int value) {
            }

            @Override
            public int method_17389() {
                return 2;
            }
        };
    }

    @Override
    public boolean method_5863() {
        return true;
    }

    @Override
    public boolean method_5732() {
        return true;
    }

    public static boolean solid = true;

    @Override
    public boolean method_30948(class_1297 entity) {
        return false;
    }

    // ---- collision ------------------------------------------------------

    public boolean isSolid() {
        return solid;
    }

    @Override
    public void method_64615(class_1297.class_5529 reason) {
        super.method_64615(reason);
        // stop tracking the removed ship
        ShipTracker.remove(this);
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public class_10584 method_66233() {
        return interpolator;
    }

    @Override
    protected boolean method_66248() {
        return false;
    }

    @Override
    public boolean method_65038() {
        return false;
    }
}
