// Stand-in for Minecraft's EnchantmentHelper, not part of the mod.
package net.minecraft;

import java.util.Set;

public class class_1890 {
    /** The stack's applied (not stored) enchantments, empty when it has none. */
    public static class_9304 method_57532(class_1799 stack) {
        class_9304 enchantments = stack.method_57824(class_9334.field_49633);
        return enchantments != null ? enchantments : new class_9304(Set.of());
    }
}
