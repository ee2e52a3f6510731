// Stand-in for Minecraft's DataComponentTypes, not part of the mod: the component types the mod reads.
package net.minecraft;

public class class_9334 {
    /** Enchantments applied to an item. */
    public static final class_9331<class_9304> field_49633 = new class_9331<>();
    /** Enchantments stored in an enchanted book. */
    public static final class_9331<class_9304> field_49643 = new class_9331<>();
}
