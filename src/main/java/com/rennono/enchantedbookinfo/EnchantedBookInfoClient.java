/*
 * Adds a block of enchantment details to the tooltip of stacks that pass a book check. The
 * registered tooltip listener calls extractEnchantments, which tries three sources in turn and
 * returns null if none gives a non-empty class_9304. If a non-empty result comes back, the
 * listener calls appendEnchantmentDetails, which adds a header and then one block per entry. Each
 * block has a max-level line, wrapped description lines from EnchantmentDataHelper and an
 * applicable-items line from ItemCategoryFormatter. Any throwable inside the listener is logged
 * and not rethrown, so lines added before the failure stay in the tooltip.
 */
package com.rennono.enchantedbookinfo;

import com.rennono.enchantedbookinfo.util.EnchantmentDataHelper;
import com.rennono.enchantedbookinfo.util.ItemCategoryFormatter;

import java.lang.reflect.Method;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.class_9336;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnchantedBookInfoClient implements ClientModInitializer {
    public static final String MOD_ID = "enchanted_book_info";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        LOGGER.info("[EnchantedBookInfo] Mod initializing...");
 
        // The listener gets the hovered stack and the tooltip's mutable list of lines, and each
        // add puts a new line after the lines already in that list.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            try {
                if (stack == null || stack.method_7960()) return;

                // A stack passes if it is the class_1802.field_8598 item or if its item's toString
                // contains "enchanted_book", so any item whose string holds that text is treated
                // as a book too.
                boolean isBook = stack.method_31574(class_1802.field_8598) 
                              || stack.method_7909().toString().contains("enchanted_book");
 
                if (!isBook) return;
                 
                class_9304 enchantments = extractEnchantments(stack);
                
                // A null or empty component adds nothing, so a book with no enchantments gets no
                // header.
                if (enchantments != null && !enchantments.method_57543()) {
                    appendEnchantmentDetails(enchantments, lines);
                }
            } catch (Throwable t) {
                LOGGER.error("[EnchantedBookInfo] Error adding tooltip: ", t);
            }
        });

        LOGGER.info("[EnchantedBookInfo] Mod initialized successfully!");
    }

    /**
     * Each source runs inside its own catch, so a throw in one stage moves on to the next. The
     * first stage returns the first non-empty class_9304 found among the stack's method_57353
     * components, and the second asks class_1890.method_57532.
     */
    private class_9304 extractEnchantments(class_1799 stack) {
        try {
            if (stack.method_57353() != null) {
                for (class_9336<?> comp : stack.method_57353()) {
                    if (comp != null && comp.comp_2444() instanceof class_9304 encs) {
                        if (!encs.method_57543()) {
                            return encs;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {}

        try {
            class_9304 res = class_1890.method_57532(stack);
            if (res != null && !res.method_57543()) return res;
        } catch (Throwable ignored) {}

        // Last resort: calls every public one-argument method with the class_9334.field_49643 key
        // on a fresh copy of the stack, so no call alters the hovered stack, and keeps the first
        // non-empty class_9304 result; methods that reject the argument just throw and are skipped.
        try {
            for (Method m : stack.getClass().getMethods()) {
                if (m.getParameterCount() == 1) {
                    try {
                        Object result = m.invoke(stack.method_7972(), class_9334.field_49643);
                        if (result instanceof class_9304 encs && !encs.method_57543()) return encs;
                    } catch (Throwable ignored) {}
                }
            }
        } catch (Throwable ignored) {}

        // Null means no stage found a non-empty component, and the listener then adds nothing.
        return null;
    }

    /**
     * The order is a blank line, the header, and then for each entry its block followed by a blank
     * line, so the added text always ends with a blank line.
     */
    private void appendEnchantmentDetails(class_9304 enchantmentsComponent, List<class_2561> lines) {
        lines.add(class_2561.method_43473());
 
        lines.add(class_2561.method_43470("━━━ ").method_27692(class_124.field_1063)
                .method_10852(class_2561.method_43471("enchanted_book_info.tooltip.header")
                        .method_27695(class_124.field_1065, class_124.field_1067))
                .method_10852(class_2561.method_43470(" ━━━").method_27692(class_124.field_1063)));

        for (class_6880<class_1887> entry : enchantmentsComponent.method_57534()) {
            class_1887 enchantment = entry.comp_349();
            // The method_8183 value goes through toRomanNumeral: 5 becomes "V", and anything
            // outside 1–10, such as 12, stays as the digits "12".
            int maxLevel = enchantment.method_8183();

            // Level header without current level, just Max Level: II
            class_5250 headerLine = class_2561.method_43470("◆ ")
                    .method_27692(class_124.field_1054)
                    .method_10852(enchantment.comp_2686().method_27661()
                            .method_27695(class_124.field_1062, class_124.field_1067))
                    .method_10852(class_2561.method_43470(" (").method_27692(class_124.field_1063))
                    .method_10852(class_2561.method_43471("enchanted_book_info.tooltip.max_level")
                            .method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470(EnchantmentDataHelper.toRomanNumeral(maxLevel))
                            .method_27692(class_124.field_1068))
                    .method_10852(class_2561.method_43470(")").method_27692(class_124.field_1063));
            lines.add(headerLine);

            // Description
            lines.addAll(EnchantmentDataHelper.getFormattedDescription(entry, 45));

            // Applicable items
            List<class_5250> categories = ItemCategoryFormatter.getApplicableCategoryTexts(entry);
            // An empty category list means no applicable line is added for this entry.
            if (!categories.isEmpty()) {
                class_5250 applicableLine = class_2561.method_43470("  ")
                        .method_10852(class_2561.method_43471("enchanted_book_info.tooltip.applicable")
                                .method_27692(class_124.field_1065));
                // A gray ", " goes before every category except the first, so three labels A, B
                // and C come out as "A, B, C" on one line.
                for (int i = 0; i < categories.size(); i++) {
                    if (i > 0) {
                        applicableLine.method_10852(class_2561.method_43470(", ").method_27692(class_124.field_1080));
                    }
                    applicableLine.method_10852(categories.get(i));
                }
                lines.add(applicableLine);
            }

            lines.add(class_2561.method_43473());
        }
    }
}
