// Stand-in for Minecraft's ItemEnchantmentsComponent, not part of the mod: a set of enchantments, in the order given.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps no level per enchantment, unlike Minecraft's component.
 */
public class class_9304 {
    private final Set<class_6880<class_1887>> enchantments;

    public class_9304(Collection<class_6880<class_1887>> enchantments) {
        this.enchantments = new LinkedHashSet<>(enchantments);
    }

    public boolean method_57543() {
        return enchantments.isEmpty();
    }

    public Set<class_6880<class_1887>> method_57534() {
        return enchantments;
    }
}
