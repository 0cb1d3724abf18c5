// Stand-in for Minecraft's HeightLimitView.
package net.minecraft;

public interface class_5539 {
	/** getHeight */
	int method_31605();

	/** getBottomY */
	int method_31607();
}
