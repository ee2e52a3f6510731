/*
 * Turns an enchantment entry into tooltip description lines and formats level numbers. From the
 * entry's registry key it builds the id path and a ".desc" translation key.
 * getFormattedDescription tries that key, then a ".description" variant, then the built-in text
 * for the path picked by the client language, and if all of these fail it uses a translatable
 * no-description line. Text that is found is word-wrapped and indented.
 */
package com.rennono.enchantedbookinfo.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1074;
import net.minecraft.class_124;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_6880;

public class EnchantmentDataHelper {

    /**
     * Both maps are keyed by the id path alone, without the other part of the id, and hold
     * built-in text for just the two paths "lunge" and "cleaving".
     */
    private static final Map<String, String> FALLBACK_TR = new HashMap<>();
    private static final Map<String, String> FALLBACK_EN = new HashMap<>();

    static {
        FALLBACK_TR.put("lunge", "Saldırı anında ileriye doğru atılarak hedefe hızla ulaşmanızı sağlar.");
        FALLBACK_TR.put("cleaving", "Balta saldırılarında hasarı ve kalkan devre dışı bırakma süresini artırır.");
        FALLBACK_EN.put("lunge", "Propels the player forward upon attacking to reach enemies quickly.");
        FALLBACK_EN.put("cleaving", "Increases axe attack damage and shield disable duration.");
    }

    /**
     * An entry without a registry key gives "", and getFormattedDescription then skips the
     * built-in lookups.
     */
    public static String getEnchantmentPath(class_6880<class_1887> enchantmentEntry) {
        Optional<class_5321<class_1887>> keyOpt = enchantmentEntry.method_40230();
        if (keyOpt.isPresent()) {
            return keyOpt.get().method_29177().method_12832();
        }
        return "";
    }

    public static String getEnchantmentDescriptionKey(class_6880<class_1887> enchantmentEntry) {
        Optional<class_5321<class_1887>> keyOpt = enchantmentEntry.method_40230();
        if (keyOpt.isPresent()) {
            class_2960 id = keyOpt.get().method_29177();
            // Joins method_12836 and method_12832 of the id: the values "a" and "b" give
            // "enchantment.a.b.desc".
            return "enchantment." + id.method_12836() + "." + id.method_12832() + ".desc";
        }
        return "enchantment.unknown.desc";
    }

    public static List<class_2561> getFormattedDescription(class_6880<class_1887> enchantmentEntry, int maxCharPerLine) {
        String descKey = getEnchantmentDescriptionKey(enchantmentEntry);
        List<class_2561> lines = new ArrayList<>();
        String path = getEnchantmentPath(enchantmentEntry);

        String textToDisplay = null;

        if (class_1074.method_4663(descKey)) {
            textToDisplay = class_1074.method_4662(descKey);
        }

        if (textToDisplay == null) {
            // String.replace changes every ".desc" in the key, so "enchantment.a.b.desc" becomes
            // "enchantment.a.b.description".
            String altKey = descKey.replace(".desc", ".description");
            if (class_1074.method_4663(altKey)) {
                textToDisplay = class_1074.method_4662(altKey);
            }
        }

        if (textToDisplay == null && !path.isEmpty()) {
            // A language code starting with "tr" uses the Turkish text only when that map has the
            // path. In every other case the English map is checked, so a Turkish client still gets
            // English text for a path missing from FALLBACK_TR.
            String lang = class_310.method_1551().method_1526().method_4669();
            if (lang != null && lang.startsWith("tr") && FALLBACK_TR.containsKey(path)) {
                textToDisplay = FALLBACK_TR.get(path);
            } else if (FALLBACK_EN.containsKey(path)) {
                textToDisplay = FALLBACK_EN.get(path);
            }
        }

        // Text that is empty or only whitespace counts as missing and gives the italic
        // no-description line instead.
        if (textToDisplay != null && !textToDisplay.trim().isEmpty()) {
            for (String line : wrapText(textToDisplay, maxCharPerLine)) {
                lines.add(class_2561.method_43470("  " + line).method_27692(class_124.field_1080));
            }
        } else {
            lines.add(class_2561.method_43471("enchanted_book_info.tooltip.no_desc")
                    .method_27695(class_124.field_1063, class_124.field_1056));
        }

        return lines;
    }

    /**
     * Only 1 through 10 get numerals, and every other value, including 0 and negative numbers, is
     * returned as its decimal string.
     */
    public static String toRomanNumeral(int number) {
        return switch (number) {
            case 1 -> "I";
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            case 6 -> "VI";
            case 7 -> "VII";
            case 8 -> "VIII";
            case 9 -> "IX";
            case 10 -> "X";
            default -> String.valueOf(number);
        };
    }

    /**
     * Greedy wrap: a word joins the current line unless that line's length plus one space plus the
     * word would go over the limit. A line is only flushed when it is non-empty, so an overlong
     * word sits alone on its line. With a limit of 10, "aaaa bbbb cc" gives "aaaa bbbb" (4+1+4=9)
     * and then "cc", because 9+1+2=11 is over 10. Splitting on a single space turns a double space
     * into an empty word, which still adds a separator.
     */
    private static List<String> wrapText(String text, int maxLineLength) {
        List<String> lines = new ArrayList<>();
        String[] words = text.split(" ");
        StringBuilder currentLine = new StringBuilder();
        for (String word : words) {
            if (currentLine.length() + word.length() + 1 > maxLineLength && currentLine.length() > 0) {
                lines.add(currentLine.toString());
                currentLine = new StringBuilder();
            }
            if (currentLine.length() > 0) currentLine.append(" ");
            currentLine.append(word);
        }
        if (currentLine.length() > 0) lines.add(currentLine.toString());
        return lines;
    }
}
