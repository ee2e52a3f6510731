// Stand-in for Minecraft's LanguageManager, not part of the mod: the selected language and its translations,
// read from every assets/<namespace>/lang/<code>.json in a classpath folder, over those of en_us.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class class_1076 {
    private String language;
    final Map<String, String> translations = new HashMap<>();

    class_1076() {
        setLanguage("en_us");
    }

    public String method_4669() {
        return language;
    }

    /**
     * Reloads the translations at once, unlike Minecraft's LanguageManager, where setting the code
     * changes no text until resources are reloaded.
     */
    public void setLanguage(String code) {
        language = code;
        translations.clear();
        load("en_us");
        load(code);
    }

    private void load(String code) {
        try {
            for (URL assets : Collections.list(getClass().getClassLoader().getResources("assets"))) {
                if (!"file".equals(assets.getProtocol())) continue;
                List<Path> namespaces;
                try (Stream<Path> folders = Files.list(Path.of(assets.toURI()))) {
                    namespaces = folders.toList();
                }
                for (Path namespace : namespaces) {
                    Path file = namespace.resolve("lang").resolve(code + ".json");
                    if (!Files.isRegularFile(file)) continue;
                    try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                .forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
