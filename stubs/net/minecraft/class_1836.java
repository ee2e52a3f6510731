// Stand-in for Minecraft's TooltipType, not part of the mod.
package net.minecraft;

public interface class_1836 {
}
