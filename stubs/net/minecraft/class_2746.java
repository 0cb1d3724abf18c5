// Stand-in for Minecraft's BooleanProperty: its values are true, then false.
package net.minecraft;

public record class_2746(String name) {
}
