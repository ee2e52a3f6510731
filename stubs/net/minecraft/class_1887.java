// Stand-in for Minecraft's Enchantment, not part of the mod: its name and definition, and the item checks on them.
package net.minecraft;

import java.util.Optional;

public record class_1887(class_2561 comp_2686, class_9427 comp_2687) {
    public int method_8183() {
        return comp_2687.maxLevel();
    }

    public boolean method_60046(class_1799 stack) {
        return comp_2687.comp_2506().method_40241(stack.method_41409());
    }

    public boolean method_8192(class_1799 stack) {
        return method_60046(stack);
    }

    /** Stand-in for Enchantment.Definition: the items it supports, its primary items and its max level. */
    public record class_9427(class_6885<class_1792> comp_2506, Optional<class_6885<class_1792>> comp_2507, int maxLevel) {
    }
}
