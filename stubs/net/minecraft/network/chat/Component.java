// Stand-in for Minecraft's Component: a translatable text, resolved through assets/*/lang/en_us.json.
package net.minecraft.network.chat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Component {
    private static Map<String, String> lang;
    public final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public String getString() {
        if (lang == null) lang = loadLang();
        // Reads only en_us files, with JSON escapes left as written; as in Minecraft, a key
        // without a translation gives the key itself.
        return lang.getOrDefault(key, key);
    }

    private static Map<String, String> loadLang() {
        Map<String, String> lang = new HashMap<>();
        Pattern entry = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
        try (Stream<Path> files = Files.walk(Path.of(Component.class.getResource("/assets").toURI()))) {
            for (Path file : files.filter(f -> f.endsWith("lang/en_us.json")).toList()) {
                Matcher m = entry.matcher(Files.readString(file));
                while (m.find()) lang.put(m.group(1), m.group(2));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return lang;
    }
}
