/*
 * Builds the styled category labels that mark which kinds of item an enchantment applies to. Each
 * fixed category pairs a translation key and an icon with one representative item.
 * isItemApplicable makes a stack of that item and asks the enchantment's own checks first, then
 * its supported and primary item sets. getApplicableCategoryTexts returns fixed labels for paths
 * containing "lunge" or "cleaving". When all four armor items pass, it replaces their four labels
 * with one armor label at the front. When no label is found, it adds an all-items label if the
 * pickaxe, sword and chestplate items all pass.
 */
package com.rennono.enchantedbookinfo.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_6880;
import net.minecraft.class_6885;

public class ItemCategoryFormatter {

    /**
     * The icon strings end in a space so the label text can follow them directly.
     */
    private static class CategoryDef {
        final String translationKey;
        final String icon;
        final class_1792 item;
        /**
         * Not read anywhere; matching uses only item.
         */
        final String[] itemKeywords;

        CategoryDef(String translationKey, String icon, class_1792 item, String... itemKeywords) {
            this.translationKey = translationKey;
            this.icon = icon;
            this.item = item;
            this.itemKeywords = itemKeywords;
        }
    }

    /**
     * The order of this list is the order the labels appear in, after the armor label when there
     * is one. The list is filled once in the static block and not changed later.
     */
    private static final List<CategoryDef> CATEGORIES = new ArrayList<>();
    static {
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.sword", "⚔ ", class_1802.field_8802, "sword", "weapon"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.axe", "🪓 ", class_1802.field_8556, "axe"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.pickaxe", "⛏ ", class_1802.field_8377, "pickaxe"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.shovel", "🪚 ", class_1802.field_8250, "shovel"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.hoe", "🌾 ", class_1802.field_8527, "hoe"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.mace", "🔨 ", class_1802.field_49814, "mace"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.bow", "🏹 ", class_1802.field_8102, "bow"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.crossbow", "🎯 ", class_1802.field_8399, "crossbow"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.trident", "🔱 ", class_1802.field_8547, "trident", "spear"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.helmet", "🪖 ", class_1802.field_8805, "helmet", "head"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.chestplate", "🧺 ", class_1802.field_8058, "chestplate", "chest"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.leggings", "👖 ", class_1802.field_8348, "leggings", "legs"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.boots", "👢 ", class_1802.field_8285, "boots", "feet"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.elytra", "🪶 ", class_1802.field_8833, "elytra"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.fishing_rod", "🎣 ", class_1802.field_8378, "fishing_rod"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.shears", "✂ ", class_1802.field_8868, "shears"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.flint_and_steel", "🔥 ", class_1802.field_8884, "flint_and_steel"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.brush", "🖌 ", class_1802.field_42716, "brush"));
        CATEGORIES.add(new CategoryDef("enchanted_book_info.category.shield", "🛡 ", class_1802.field_8255, "shield"));
    }

    /**
     * Returns true as soon as any check passes. A throw in the first stage falls through to the
     * second stage, and a throw in the second stage, or a null comp_2687 there, gives false.
     */
    private static boolean isItemApplicable(class_1887 enchantment, class_1792 item) {
        if (enchantment == null || item == null) return false;
        
        try {
            // First try: the enchantment's own item checks on an ItemStack
            class_1799 stack = new class_1799(item);
            if (enchantment.method_60046(stack)) return true;
            if (enchantment.method_8192(stack)) return true;
        } catch (Throwable ignored) {}

        // Second try: the enchantment's supported items and primary items sets
        try {
            class_1799 stack = new class_1799(item);
            if (enchantment.comp_2687() == null) return false;
            class_6885<class_1792> supported = enchantment.comp_2687().comp_2506();
            // Both sets are tested with the stack's method_41409 value, and the primary set from
            // comp_2507 is tested only when the Optional holds one.
            if (supported != null && supported.method_40241(stack.method_41409())) return true;
            class_6885<class_1792> primary = enchantment.comp_2687().comp_2507().orElse(null);
            if (primary != null && primary.method_40241(stack.method_41409())) return true;
        } catch (Throwable ignored) {}

        return false;
    }

    public static List<class_5250> getApplicableCategoryTexts(class_6880<class_1887> enchantmentEntry) {
        List<class_5250> applicableList = new ArrayList<>();
        if (enchantmentEntry == null) return applicableList;

        class_1887 enchantment = enchantmentEntry.comp_349();
        if (enchantment == null) return applicableList;

        // Lowercasing plus contains means any path holding these substrings gets the fixed labels,
        // such as "lunge" or "x_lunge", and no item checks are run for it.
        String path = EnchantmentDataHelper.getEnchantmentPath(enchantmentEntry).toLowerCase();
        if (path.contains("lunge")) {
            applicableList.add(class_2561.method_43470("🔱 ").method_27692(class_124.field_1054)
                    .method_10852(class_2561.method_43471("enchanted_book_info.category.trident").method_27692(class_124.field_1075)));
            applicableList.add(class_2561.method_43470("⚔ ").method_27692(class_124.field_1054)
                    .method_10852(class_2561.method_43471("enchanted_book_info.category.sword").method_27692(class_124.field_1075)));
            return applicableList;
        }
        if (path.contains("cleaving")) {
            applicableList.add(class_2561.method_43470("🪓 ").method_27692(class_124.field_1054)
                    .method_10852(class_2561.method_43471("enchanted_book_info.category.axe").method_27692(class_124.field_1075)));
            return applicableList;
        }

        // These four results are worked out once before the loop. When they are not all true, the
        // loop checks each armor item again.
        boolean matchesHelmet = isItemApplicable(enchantment, class_1802.field_8805);
        boolean matchesChest = isItemApplicable(enchantment, class_1802.field_8058);
        boolean matchesLeggings = isItemApplicable(enchantment, class_1802.field_8348);
        boolean matchesBoots = isItemApplicable(enchantment, class_1802.field_8285);
        boolean allArmor = matchesHelmet && matchesChest && matchesLeggings && matchesBoots;

        for (CategoryDef cat : CATEGORIES) {
            // The armor categories are found by the suffix of their translation key, so
            // "enchanted_book_info.category.chestplate" is skipped here when allArmor is true.
            if (allArmor && (cat.translationKey.endsWith(".helmet") || cat.translationKey.endsWith(".chestplate") 
                    || cat.translationKey.endsWith(".leggings") || cat.translationKey.endsWith(".boots"))) {
                continue;
            }

            if (isItemApplicable(enchantment, cat.item)) {
                applicableList.add(class_2561.method_43470(cat.icon)
                        .method_27692(class_124.field_1054)
                        .method_10852(class_2561.method_43471(cat.translationKey)
                                .method_27692(class_124.field_1075)));
            }
        }

        if (allArmor) {
            // It is inserted at index 0 after the loop, so the armor label leads the list even
            // though it is added last.
            applicableList.add(0, class_2561.method_43470("🛡 ").method_27692(class_124.field_1054)
                    .method_10852(class_2561.method_43471("enchanted_book_info.category.armor")
                            .method_27692(class_124.field_1075)));
        }

        if (applicableList.isEmpty()) {
            boolean canPickaxe = isItemApplicable(enchantment, class_1802.field_8377);
            boolean canSword = isItemApplicable(enchantment, class_1802.field_8802);
            boolean canChest = isItemApplicable(enchantment, class_1802.field_8058);
            if (canPickaxe && canSword && canChest) {
                applicableList.add(class_2561.method_43470("✨ ").method_27692(class_124.field_1054)
                        .method_10852(class_2561.method_43471("enchanted_book_info.category.all_items")
                                .method_27692(class_124.field_1075)));
            }
        }
        
        return applicableList;
    }
}
