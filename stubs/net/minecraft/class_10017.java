// Stand-in for Minecraft's EntityRenderState: only passed along.
package net.minecraft;

public class class_10017 {
}
