// Stand-in for Minecraft's NoiseConfig: only passed along.
package net.minecraft;

public class class_7138 {
}
