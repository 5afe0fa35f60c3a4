/*
 * Loads ordered regex rename rules from the default.config classpath resource and wraps them in an
 * ASM Remapper. It then streams each entry of the jar named by the first argument into the jar
 * named by the second. Class files are rewritten through the remapper and stored under their
 * mapped path, and other entries are copied as they are. The two rule lists must be filled before
 * the copy loop runs, because the remapper reads them on every lookup.
 */
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.BufferedReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build step: rewrites the android.support types of a support-library AAR's classes.jar to their
 * androidx names (jetifier-core's default.config rules), so the app runs on androidx only.
 * Usage: java Jetify in.jar out.jar
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        List<Pattern> from = new ArrayList<>();
        List<String> to = new ArrayList<>();
        try (InputStream in = Jetify.class.getClassLoader().getResourceAsStream("default.config")) {
            // Lines starting with # are dropped so that comment lines never reach the JSON parser.
            String text = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines()
                    .filter(l -> !l.trim().startsWith("#")).collect(Collectors.joining("\n"));
            for (JsonElement e : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("rules")) {
                JsonObject r = e.getAsJsonObject();
                // from and to stay index-aligned: pattern i pairs with replacement i.
                from.add(Pattern.compile(r.get("from").getAsString()));
                to.add(r.get("to").getAsString());
            }
        }
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Names outside android/support/ are returned untouched, so the rules only ever
                // see support-library names.
                if (!name.startsWith("android/support/")) {
                    return name;
                }
                // The prefix android/support/v4/view/ is 24 characters, so substring(24) keeps the
                // class part: android/support/v4/view/BetterViewPager$1 becomes
                // androidx/viewpager/widget/BetterViewPager$1.
                if (name.startsWith("android/support/v4/view/BetterViewPager")) {
                    // material-calendarview's own ViewPager subclass stays in ViewPager's package.
                    return "androidx/viewpager/widget/" + name.substring(24);
                }
                // Rules are tried in file order and the first full match wins. A replacement
                // starting with ignore keeps the name; otherwise {0} is filled with the first
                // capture group, or removed when the pattern has none. A name that no rule matches
                // is kept.
                for (int i = 0; i < from.size(); i++) {
                    Matcher m = from.get(i).matcher(name);
                    if (m.matches()) {
                        String t = to.get(i);
                        return t.startsWith("ignore") ? name : t.replace("{0}", m.groupCount() > 0 ? m.group(1) : "");
                    }
                }
                return name;
            }
        };
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(Paths.get(args[0])));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(Paths.get(args[1])))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                // Each entry is read fully into memory before it is written, because ClassReader
                // needs the whole class file.
                zin.transferTo(b);
                byte[] data = b.toByteArray();
                String name = e.getName();
                if (name.endsWith(".class")) {
                    // Flag 0 makes ASM recompute neither stack sizes nor frames; the remapper only
                    // renames, so the values that were read are written back.
                    ClassWriter w = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(w, remapper), 0);
                    data = w.toByteArray();
                    // The entry path drops the 6-character .class suffix, goes through the same
                    // remapper as the class's internal name, then gets the suffix back, so the
                    // path stays in step with the renamed class.
                    name = remapper.map(name.substring(0, name.length() - 6)) + ".class";
                }
                zout.putNextEntry(new ZipEntry(name));
                zout.write(data);
            }
        }
    }
}
