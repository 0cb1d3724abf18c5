// Stand-in for Minecraft's DamageSource: the name of its damage type.
package net.minecraft;

public record class_1282(String type) {
}
