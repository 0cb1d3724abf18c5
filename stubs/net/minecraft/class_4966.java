// Stand-in for Minecraft's VerticalBlockSample: one column of states from startY up.
package net.minecraft;

public record class_4966(int startY, class_2680[] states) {
}
