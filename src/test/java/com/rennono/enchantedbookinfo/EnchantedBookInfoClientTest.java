/*
 * Checks the tooltip lines the client mod adds for enchanted books by running its client
 * entrypoint once, firing ItemTooltipCallback.EVENT on stacks built from the stubs and comparing
 * the plain strings of the lines added. Every test builds stored-enchantment components through
 * enchantment() and book(), then reads the result through tooltip() or, for one enchantment's text
 * alone, description(). The language manager is one shared client instance, so tests that switch
 * language depend on resetLanguage putting en_us back after each test.
 */
package com.rennono.enchantedbookinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnchantedBookInfoClientTest {
    /**
     * The four diamond armour pieces; an enchantment supporting all of them is expected to show a
     * single Armor category.
     */
    private static final class_1792[] ARMOR = {class_1802.field_8805, class_1802.field_8058, class_1802.field_8348, class_1802.field_8285};

    @BeforeAll
    static void startMod() {
        // Runs once for the whole class because the stub Event keeps every listener it is given
        // and never drops one, so running the entrypoint again would add any listener it registers
        // a second time.
        new EnchantedBookInfoClient().onInitializeClient();
    }

    @AfterEach
    void resetLanguage() {
        selectLanguage("en_us");
    }

    @Test
    void bookGetsSectionPerStoredEnchantment() {
        class_1799 book = book(enchantment("minecraft:sharpness", 5, class_1802.field_8802, class_1802.field_8556),
                enchantment("minecraft:unbreaking", 3, class_1802.field_8377));
        // Expected layout: a blank line and a header, then for each stored enchantment in stored
        // order a diamond line with its name and Roman max level, the description under a
        // two-space indent, an Applies to line and a blank line. Names read as ids because
        // enchantment() uses the id as the literal name. The first description line stops at 44
        // characters, since adding " any" would make it 48, over the 45 limit.
        assertEquals(List.of("", "━━━ Enchantment Info ━━━",
                "◆ minecraft:sharpness (Max Level: V)",
                "  Adds extra melee damage to every hit against", "  any target.",
                "  Applies to: ⚔ Sword, 🪓 Axe", "",
                "◆ minecraft:unbreaking (Max Level: III)",
                "  The item loses durability more slowly.",
                "  Applies to: ⛏ Pickaxe", ""), tooltip(book));
    }

    @Test
    void sectionOnlyForNonEmptyBooks() {
        class_6880<class_1887> sharpness = enchantment("minecraft:sharpness", 5, class_1802.field_8802);
        // A count of 0 makes the stub stack empty, so its stored enchantments must not produce a
        // section.
        class_1799 emptyStack = new class_1799(class_1802.field_8598, 0);
        emptyStack.set(class_9334.field_49643, new class_9304(List.of(sharpness)));
        class_1799 sword = new class_1799(class_1802.field_8802);
        sword.set(class_9334.field_49643, new class_9304(List.of(sharpness)));

        assertEquals(List.of(), tooltip(emptyStack));
        assertEquals(List.of(), tooltip(sword));
        assertEquals(List.of(), tooltip(new class_1799(class_1802.field_8598)));
        class_1799 emptyBook = book();
        assertEquals(List.of(), tooltip(emptyBook));
        // The empty book must still carry its stored-enchantment component after the tooltip is
        // built, so the listener may read that component but not remove it.
        assertTrue(emptyBook.method_57824(class_9334.field_49643) != null, "the hovered stack keeps its components");

        class_1799 variant = new class_1799(new class_1792(new class_2960("ebi_test", "glowing_enchanted_book")));
        variant.set(class_9334.field_49643, new class_9304(List.of(sharpness)));
        // Index 2 is the first diamond line after the blank line and header; this item is not
        // field_8598 yet still gets a section, while the sword above with the same component gets
        // none.
        assertEquals("◆ minecraft:sharpness (Max Level: V)", tooltip(variant).get(2));
    }

    @Test
    void failureInListenerIsLoggedNotThrown() {
        class_1887 nameless = new class_1887(null, new class_1887.class_9427(new class_6885<>(List.of()), Optional.empty(), 1));
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream systemErr = System.err;
        // Captures standard error so the listener's message can be checked; the finally block
        // restores it even if the tooltip call throws.
        System.setErr(new PrintStream(err, true, StandardCharsets.UTF_8));
        try {
            // The nameless enchantment has a null name and no key; if the listener let the failure
            // escape, the test would fail here instead of at the assertion below.
            tooltip(book(new class_6880<>(nameless, null)));
        } finally {
            System.setErr(systemErr);
        }
        assertTrue(err.toString(StandardCharsets.UTF_8).contains("[EnchantedBookInfo] Error adding tooltip"));
    }

    @Test
    void descriptionLookupOrder() {
        // Expected lookup order: the desc key wins when both keys exist, the description key is
        // used on its own, and a fixed fallback line appears when neither exists or the
        // enchantment has no key.
        assertEquals(List.of("  From the desc key."), description(enchantment("ebi_test:both", 1)));
        assertEquals(List.of("  From the description key."), description(enchantment("ebi_test:alt", 1)));
        assertEquals(List.of("  No description available."), description(enchantment("ebi_test:plain", 1)));
        assertEquals(List.of("  No description available."), description(enchantment(null, 1)));

        selectLanguage("tr_tr");
        assertEquals("  Saldırı anında ileriye doğru atılarak hedefe", description(enchantment("ebi_test:lunge", 1)).get(0));
        selectLanguage("de_de");
        // German has no entry for lunge, so the en_us text is expected, because the stub language
        // manager loads en_us first and lays the chosen language over it.
        assertEquals("  Propels the player forward upon attacking to", description(enchantment("ebi_test:lunge", 1)).get(0));
    }

    @Test
    void descriptionWrapsAt45KeepingLongWordsWhole() {
        // The first line is exactly 45 characters, so a line of 45 still fits; the 49-character
        // word is longer than the limit and stays whole on a line of its own instead of being
        // split.
        assertEquals(List.of("  The quick brown fox jumps over the lazy dogs!",
                "  Pneumonoultramicroscopicsilicovolcanoconiosisdust", "  end"),
                description(enchantment("ebi_test:long", 1)));
    }

    @Test
    void applicableCategories() {
        List<class_1792> armorAndSword = new ArrayList<>(List.of(ARMOR));
        armorAndSword.add(class_1802.field_8802);
        List<String> lines = tooltip(book(enchantment("ebi_test:guard", 1, armorAndSword.toArray(class_1792[]::new)),
                enchantment("ebi_test:big_lunge", 1, class_1802.field_8556),
                enchantment("ebi_test:cleaving_two", 1, class_1802.field_8802),
                enchantment("ebi_test:nothing", 1)));
        // Four enchantments but three Applies to lines: nothing supports no item and is expected
        // to get no such line.
        assertEquals(4, lines.stream().filter(line -> line.startsWith("◆")).count());
        // The categories do not simply follow the supported items: big_lunge supports only the axe
        // and cleaving_two only the sword, yet other categories are expected for them.
        assertEquals(List.of("  Applies to: 🛡 Armor, ⚔ Sword", "  Applies to: 🔱 Trident, ⚔ Sword", "  Applies to: 🪓 Axe"),
                lines.stream().filter(line -> line.startsWith("  Applies to: ")).toList());
    }

    @Test
    void maxLevelAsRomanNumeralFromOneToTen() {
        List<Integer> levels = List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0);
        class_1799 book = book(levels.stream().map(level -> enchantment("ebi_test:level" + level, level))
                .toArray(class_6880[]::new));
        // Levels 1 to 10 are expected in Roman numerals, while 11 and 0 stay plain numbers. The
        // substring takes the text between ": " and the closing bracket; for "◆ ebi_test:level4
        // (Max Level: IV)" the id's colon has no space after it, so the first ": " is the one
        // after Max Level, which leaves IV.
        assertEquals(List.of("I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "11", "0"),
                tooltip(book).stream().filter(line -> line.startsWith("◆"))
                        .map(line -> line.substring(line.indexOf(": ") + 2, line.length() - 1)).toList());
    }

    private static void selectLanguage(String code) {
        // Changes the single shared client's language, which reloads its translations straight
        // away, so the change carries into later tests unless reset.
        class_310.method_1551().method_1526().setLanguage(code);
    }

    /** An enchantment named by its id ("namespace:path", or null for one with no key), supporting the items given. */
    private static class_6880<class_1887> enchantment(String id, int maxLevel, class_1792... supported) {
        List<class_6880<class_1792>> items = new ArrayList<>();
        for (class_1792 item : supported) {
            // Each stub item keeps one registry entry, so the supported-item set matches any stack
            // of the same item.
            items.add(item.registryEntry());
        }
        // String.valueOf turns a null id into the literal name "null".
        class_1887 enchantment = new class_1887(class_2561.method_43470(String.valueOf(id)),
                new class_1887.class_9427(new class_6885<>(items), Optional.empty(), maxLevel));
        // The id is split at its first colon; a null id gives an entry without a key.
        return new class_6880<>(enchantment, id == null ? null : new class_5321<>(
                new class_2960(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1))));
    }

    @SafeVarargs
    private static class_1799 book(class_6880<class_1887>... enchantments) {
        class_1799 book = new class_1799(class_1802.field_8598);
        book.set(class_9334.field_49643, new class_9304(List.of(enchantments)));
        return book;
    }

    private static List<String> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        // The list starts empty, so the mod's section begins at index 0; the context and type are
        // passed as null.
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, lines);
        return lines.stream().map(class_2561::getString).toList();
    }

    /** The description lines of a book holding only this enchantment. */
    private static List<String> description(class_6880<class_1887> enchantment) {
        List<String> lines = tooltip(book(enchantment));
        // Drops the blank line, header and diamond line at indices 0 to 2 and the closing blank
        // line, then the Applies to line, which leaves only the description; this works only for a
        // book holding one enchantment.
        return lines.subList(3, lines.size() - 1).stream().filter(line -> !line.startsWith("  Applies to: ")).toList();
    }
}
