// Stand-in for Minecraft's RegistryKey, not part of the mod.
package net.minecraft;

public record class_5321<T>(class_2960 id) {
    public class_2960 method_29177() {
        return id;
    }
}
