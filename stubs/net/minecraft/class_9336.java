// Stand-in for Minecraft's Component, not part of the mod: one component of a stack, its type and value.
package net.minecraft;

public record class_9336<T>(class_9331<T> type, T comp_2444) {
}
