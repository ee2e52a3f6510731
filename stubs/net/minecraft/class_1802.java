// Stand-in for Minecraft's Items, not part of the mod: the items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8598 = item("enchanted_book");
    public static final class_1792 field_8802 = item("diamond_sword");
    public static final class_1792 field_8556 = item("diamond_axe");
    public static final class_1792 field_8377 = item("diamond_pickaxe");
    public static final class_1792 field_8250 = item("diamond_shovel");
    public static final class_1792 field_8527 = item("diamond_hoe");
    public static final class_1792 field_49814 = item("mace");
    public static final class_1792 field_8102 = item("bow");
    public static final class_1792 field_8399 = item("crossbow");
    public static final class_1792 field_8547 = item("trident");
    public static final class_1792 field_8805 = item("diamond_helmet");
    public static final class_1792 field_8058 = item("diamond_chestplate");
    public static final class_1792 field_8348 = item("diamond_leggings");
    public static final class_1792 field_8285 = item("diamond_boots");
    public static final class_1792 field_8833 = item("elytra");
    public static final class_1792 field_8378 = item("fishing_rod");
    public static final class_1792 field_8868 = item("shears");
    public static final class_1792 field_8884 = item("flint_and_steel");
    public static final class_1792 field_42716 = item("brush");
    public static final class_1792 field_8255 = item("shield");

    /**
     * Each item is built without any registry, unlike Minecraft's Items, which registers every
     * item it declares.
     */
    private static class_1792 item(String path) {
        return new class_1792(new class_2960("minecraft", path));
    }
}
