// Stand-in for Minecraft's Text, not part of the mod: a literal or translated text and what is appended to it.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43473() {
        return new class_5250("", false);
    }

    static class_5250 method_43470(String literal) {
        return new class_5250(literal, false);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }

    class_5250 method_27661();

    /** The text as shown, without its formatting. */
    String getString();
}
