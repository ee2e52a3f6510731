// Stand-in for Minecraft's RegistryEntryList, not part of the mod: a set of registry entries.
package net.minecraft;

import java.util.Collection;
import java.util.Set;

public class class_6885<T> {
    private final Set<class_6880<T>> entries;

    public class_6885(Collection<class_6880<T>> entries) {
        this.entries = Set.copyOf(entries);
    }

    public boolean method_40241(class_6880<T> entry) {
        return entries.contains(entry);
    }
}
