// Stand-in for Minecraft's I18n, not part of the mod: translations of the selected language.
package net.minecraft;

public class class_1074 {
    public static boolean method_4663(String key) {
        return class_310.method_1551().method_1526().translations.containsKey(key);
    }

    /** The translation, formatted with args; the key itself when no language file holds it. */
    public static String method_4662(String key, Object... args) {
        String text = class_310.method_1551().method_1526().translations.getOrDefault(key, key);
        return args.length == 0 ? text : String.format(text, args);
    }
}
