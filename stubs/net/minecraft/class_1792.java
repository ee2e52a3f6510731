// Stand-in for Minecraft's Item, not part of the mod: an item known by its id.
package net.minecraft;

public class class_1792 {
    private final class_2960 id;
    private final class_6880<class_1792> registryEntry;

    public class_1792(class_2960 id) {
        this.id = id;
        this.registryEntry = new class_6880<>(this, new class_5321<>(id));
    }

    public class_6880<class_1792> registryEntry() {
        return registryEntry;
    }

    @Override
    public String toString() {
        return id.toString();
    }

    /** Stand-in for Item.TooltipContext. */
    public interface class_9635 {
    }
}
