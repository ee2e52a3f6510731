// Stand-in for Minecraft's ItemStack, not part of the mod: an item, a count and the components set on it.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    private final int count;
    private final Map<class_9331<?>, class_9336<?>> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Unlike Minecraft, an air item does not count as empty here; only a null item or a count
     * below one does.
     */
    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public class_6880<class_1792> method_41409() {
        return item.registryEntry();
    }

    public Collection<class_9336<?>> method_57353() {
        return components.values();
    }

    /** The value of a component, or null when the stack has none of that type. */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> type) {
        class_9336<?> component = components.get(type);
        return component == null ? null : (T) component.comp_2444();
    }

    /** Removes a component and returns its value, or null when the stack had none of that type. */
    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        class_9336<?> component = components.remove(type);
        return component == null ? null : (T) component.comp_2444();
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public <T> void set(class_9331<T> type, T value) {
        components.put(type, new class_9336<>(type, value));
    }
}
