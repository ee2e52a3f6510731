// The start example, not part of the mod: plays the game's and the loader's part, and no more.
// Selects the client language (argument, default en_us), starts each client entrypoint named in
// fabric.mod.json, builds an enchanted book, fires the tooltip event for it and prints the lines.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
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

public class Main {
    public static void main(String[] args) throws Exception {
        class_310.method_1551().method_1526().setLanguage(args.length > 0 ? args[0] : "en_us");

        try (Reader reader = new InputStreamReader(
                Main.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Takes each client entry as a plain class name and calls its no-argument constructor;
            // Fabric Loader also accepts entries written as objects with a language adapter, or
            // entries naming a field or method with ::.
            for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString())
                        .getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }

        class_1799 book = new class_1799(class_1802.field_8598);
        book.set(class_9334.field_49643, new class_9304(List.of(
                enchantment("sharpness", "Sharpness", 5, class_1802.field_8802, class_1802.field_8556),
                enchantment("protection", "Protection", 4,
                        class_1802.field_8805, class_1802.field_8058, class_1802.field_8348, class_1802.field_8285),
                enchantment("lunge", "Lunge", 3))));

        List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43470("Enchanted Book")));
        ItemTooltipCallback.EVENT.invoker().getTooltip(book, null, null, lines);

        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        lines.forEach(line -> out.println(line.getString()));
    }

    private static class_6880<class_1887> enchantment(String path, String name, int maxLevel, class_1792... supported) {
        List<class_6880<class_1792>> items = new ArrayList<>();
        for (class_1792 item : supported) {
            items.add(item.registryEntry());
        }
        class_1887 enchantment = new class_1887(class_2561.method_43470(name),
                new class_1887.class_9427(new class_6885<>(items), Optional.empty(), maxLevel));
        return new class_6880<>(enchantment, new class_5321<>(new class_2960("minecraft", path)));
    }
}
