// Stand-in for Minecraft's StructureAccessor: only passed along.
package net.minecraft;

public class class_5138 {
}
