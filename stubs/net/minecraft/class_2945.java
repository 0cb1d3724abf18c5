// Stand-in for Minecraft's DataTracker: the stand-in syncs nothing to clients.
package net.minecraft;

public final class class_2945 {
	public static final class class_9222 {
	}
}
