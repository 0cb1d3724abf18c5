// Stand-in for Minecraft's Entity: position, velocity, riding, removal and saved data. No physics:
// move adds the vector to the position.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
	public final class_1299<?> type;
	private class_1937 world;
	private final UUID uuid = UUID.randomUUID();
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;
	private class_243 velocity = class_243.field_1353;
	/** Changed only by replacement, so a loop over it may dismount or discard passengers. */
	private List<class_1297> passengers = List.of();
	private class_1297 vehicle;
	public boolean removed;
	public int air = 300;
	public boolean field_5960;
	public boolean field_64356;
	public int field_6012;
	public double field_6017;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		method_5693(new class_2945.class_9222());
	}

	protected void method_5693(class_2945.class_9222 builder) {
	}

	/**
	 * Only counts ticks; Minecraft's base tick also handles fire, water and portals.
	 */
	public void method_5773() {
		field_6012++;
	}

	public class_1937 method_73183() {
		return world;
	}

	public UUID method_5667() {
		return uuid;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public class_243 method_73189() {
		return new class_243(x, y, z);
	}

	public class_2338 method_24515() {
		return class_2338.method_49637(x, y, z);
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		method_5814(x, y, z);
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public void method_18800(double x, double y, double z) {
		velocity = new class_243(x, y, z);
	}

	public void method_5784(class_1313 type, class_243 movement) {
		method_5814(x + movement.x(), y + movement.y(), z + movement.z());
	}

	/** Leaves the vehicle when the world changes, then moves between the worlds. */
	public boolean method_48105(class_3218 target, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
		// The same object moves worlds; Minecraft instead copies a non-player entity into a new
		// one there and removes the old.
		if (target != world) {
			method_5848();
			world.entities.remove(this);
			world = target;
			target.entities.add(this);
		}
		method_5808(x, y, z, yaw, pitch);
		return true;
	}

	/** Gravity and invulnerability shape physics and damage, which the stand-in leaves to the entity. */
	public void method_5875(boolean noGravity) {
	}

	public void method_5684(boolean invulnerable) {
	}

	public List<class_1297> method_5685() {
		return passengers;
	}

	public class_1297 method_5854() {
		return vehicle;
	}

	public boolean method_5765() {
		return vehicle != null;
	}

	public boolean method_5873(class_1297 vehicle, boolean force, boolean sendEvent) {
		// Minecraft also refuses a vehicle that already rides this entity, directly or higher up;
		// this stub does not check.
		if (vehicle == this.vehicle || !vehicle.method_48921() || !force && !vehicle.method_5818(this)) {
			return false;
		}
		method_5848();
		this.vehicle = vehicle;
		List<class_1297> riders = new ArrayList<>(vehicle.passengers);
		riders.add(this);
		vehicle.passengers = List.copyOf(riders);
		return true;
	}

	public void method_5848() {
		if (vehicle != null) {
			List<class_1297> riders = new ArrayList<>(vehicle.passengers);
			riders.remove(this);
			vehicle.passengers = List.copyOf(riders);
			vehicle = null;
		}
	}

	public void method_5772() {
		for (class_1297 passenger : passengers) {
			passenger.method_5848();
		}
	}

	protected boolean method_5818(class_1297 passenger) {
		return passengers.isEmpty();
	}

	protected boolean method_48921() {
		return true;
	}

	/**
	 * Gives the vehicle's own position, where Minecraft adds the passenger attachment offset.
	 */
	public class_243 method_52538(class_1297 passenger) {
		return method_73189();
	}

	public class_1269 method_5688(class_1657 player, class_1268 hand) {
		return class_1269.field_5811;
	}

	public boolean method_5863() {
		return false;
	}

	public boolean method_73187() {
		return false;
	}

	public boolean method_5810() {
		return false;
	}

	public boolean method_5732() {
		return true;
	}

	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		return false;
	}

	public boolean method_5805() {
		return !removed;
	}

	public int method_5748() {
		return 300;
	}

	public void method_5855(int air) {
		this.air = air;
	}

	public class_8109 method_48923() {
		return new class_8109();
	}

	public void method_31472() {
		method_64615(class_5529.DISCARDED);
	}

	/** The entity leaves its vehicle and its world, and its passengers dismount. */
	public void method_64615(class_5529 reason) {
		removed = true;
		method_5848();
		method_5772();
		world.entities.remove(this);
	}

	protected void method_5749(class_11368 view) {
	}

	protected void method_5652(class_11372 view) {
	}

	/** Saves the position, then the entity's own data. */
	public void writeData(class_11372 view) {
		// Only X, Y and Z are saved; Minecraft also writes motion, rotation, UUID and other state.
		view.method_71463("X", x);
		view.method_71463("Y", y);
		view.method_71463("Z", z);
		method_5652(view);
	}

	public void readData(class_11368 view) {
		method_5814(view.method_71422("X", 0.0), view.method_71422("Y", 0.0), view.method_71422("Z", 0.0));
		method_5749(view);
	}

	public enum class_5529 {
		DISCARDED
	}
}
