// Stand-in for Minecraft's EquipmentAsset: only passed along.
package net.minecraft;

public class class_10394 {
}
