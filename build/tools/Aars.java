// Build step of build/libs: expands each AAR that Maven copied into one class folder, so that the
// app module finds the AAR classes on its class path, and keeps each AAR's res/, R.txt and package
// for the resource step of build/app (ResourceLink.java). aapt 1 rejects some syntax of newer AARs;
// it is rewritten here the way build-recipe found to work.
// Usage: java Aars.java <aar dir> <classes out> <res out>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Works in two passes: the first expands classes at once and keeps each AAR's res files in memory
 * while collecting macros from its values files; the second writes every res file through rewrite,
 * so a macro used in one AAR can come from any other.
 */
public class Aars {
    /**
     * Shared by collectMacros and rewrite across all AARs; a name defined twice keeps the body
     * read last, in sorted AAR order.
     */
    static final Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Path aarDir = Paths.get(args[0]), classesOut = Paths.get(args[1]), resOut = Paths.get(args[2]);
        Files.createDirectories(classesOut);
        Files.createDirectories(resOut);
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarDir, "*.aar")) {
            ds.forEach(aars::add);
        }
        Collections.sort(aars);
        Path stamp = resOut.resolve("aars.txt");
        // The stamp is the list's toString, such as "[libs/a.aar, libs/b.aar]", so it matches only
        // the same paths in the same order; it is written last, after every other output.
        if (Files.exists(stamp) && Files.exists(resOut.resolve("list.txt")) && Files.exists(classesOut.resolve("androidx"))
                && Files.readString(stamp).equals(aars.toString())) {
            return; // expanded by an earlier build from the same AARs
        }
        List<String> withRes = new ArrayList<>();
        Map<String, Map<String, byte[]>> resFiles = new LinkedHashMap<>();
        for (Path aar : aars) {
            // For "foo.aar" this gives "foo": the AAR's folder under the res output and its line
            // in list.txt.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = resOut.resolve(name);
            Map<String, byte[]> res = new TreeMap<>();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and every jar under libs/ of every AAR go into the one class
                    // folder; a class found in two jars keeps the copy written last.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        expandJar(zip.getInputStream(e), classesOut);
                    } else if (n.startsWith("res/")) {
                        // Kept in memory rather than written here: rewrite needs the macros of all
                        // AARs, which are complete only after this loop.
                        res.put(n, zip.getInputStream(e).readAllBytes());
                    } else if (n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Files.createDirectories(dir);
                        Files.write(dir.resolve(n), zip.getInputStream(e).readAllBytes());
                    } else if (n.startsWith("assets/")) {
                        Path p = dir.resolve(n);
                        Files.createDirectories(p.getParent());
                        Files.write(p, zip.getInputStream(e).readAllBytes());
                    }
                }
            }
            for (Map.Entry<String, byte[]> r : res.entrySet()) {
                // Every res/values* folder counts, so qualified folders such as values-v21 can
                // define macros too.
                if (r.getKey().startsWith("res/values")) collectMacros(new String(r.getValue(), StandardCharsets.UTF_8));
            }
            // An AAR with no res files is left out of list.txt, though its R.txt, manifest and
            // assets may already have been written above.
            if (!res.isEmpty()) {
                withRes.add(name);
                resFiles.put(name, res);
            }
        }
        for (Map.Entry<String, Map<String, byte[]>> aar : resFiles.entrySet()) {
            Path dir = resOut.resolve(aar.getKey());
            for (Map.Entry<String, byte[]> r : aar.getValue().entrySet()) {
                Path p = dir.resolve(r.getKey());
                Files.createDirectories(p.getParent());
                byte[] bytes = r.getValue();
                if (r.getKey().endsWith(".xml")) bytes = rewrite(r.getKey(), new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                Files.write(p, bytes);
            }
        }
        Files.write(resOut.resolve("list.txt"), withRes);
        Files.writeString(resOut.resolve("aars.txt"), aars.toString());
    }

    static void expandJar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Module descriptors and top-level META-INF signature files are skipped; every jar
            // would otherwise write its own to the same paths in the shared folder.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(String xml) {
        Matcher m = MACRO.matcher(xml);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }

    static String rewrite(String path, String xml) {
        // Definitions are dropped before references are resolved from the collected map; an
        // unknown name stays as written, and quoteReplacement keeps any $ or \ in a body literal.
        xml = MACRO.matcher(xml).replaceAll("");
        if (xml.contains("@macro/")) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            xml = sb.toString();
        }
        if (path.startsWith("res/values")) {
            // Both forms of an id, <id name="a"/> and <id name="a"></id>, become <item type="id"
            // name="a"/>.
            xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Only a number followed by % or %p matches, so <dimen name="w">50%p</dimen> becomes a
            // fraction item while "16dp" stays a plain dimen.
            xml = xml.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([-0-9.]+%p?)</dimen>",
                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // Drops format from declarations of android: attributes in either attribute order:
            // <attr name="android:x" format="color"/> becomes <attr name="android:x"/>.
            xml = xml.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
        } else if (path.startsWith("res/layout")) {
            // Each quoted @id/ reference becomes @+id/, which declares the id where no other file
            // does.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }
}
