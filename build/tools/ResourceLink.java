// Build step of build/app, run before the compilers:
// 1. copies the source files that build/sources.txt lists (paths under src/main/java) to
//    target/src, so that only the files that compile are in the build, and the stand-ins of
//    stubs/ (less the backend stand-in server, a test source root) to target/stubs;
// 2. links src/main/res and each AAR's res with Debian's aapt2 into target/resources.ap_ (which
//    Robolectric reads) and the app's R class;
// 3. writes one R class per library package, with the library's own symbols (its R.txt) and the
//    final ids of the app's R.txt, as the Android build does.
// Usage: java ResourceLink.java <repo root> <target dir> <AAR res dir> <framework jar>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * main runs its steps in one order: sources, stubs, merged manifest, compiled res, the link, then
 * the library R classes, which read the R.txt that the link writes.
 */
public class ResourceLink {
    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]), target = Paths.get(args[1]), aarRes = Paths.get(args[2]);
        String framework = args[3];
        copySources(root, target.resolve("src"));
        // classes of files that left the list must not stay on the class path
        deleteTree(target.resolve("classes"));
        copyStubs(root.resolve("stubs"), target.resolve("stubs"));
        Path gen = target.resolve("generated-sources/r");
        // Emptied each run so that an R class of a package no longer linked does not stay among
        // the generated sources.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("r");
        Files.createDirectories(symbols);
        // Each res folder is compiled by aapt2 (the AARs' once, the app's every build), then linked:
        // the libraries as overlays in order, the app's last, so that the app wins a conflict.
        Path compiled = target.resolve("compiled-res");
        Files.createDirectories(compiled);
        // Written by Aars in sorted AAR order, naming only the AARs that have res files.
        List<String> libs = Files.readAllLines(aarRes.resolve("list.txt"));
        Path manifest = target.resolve("AndroidManifest.xml");
        // Reads the manifest of every folder under the AAR res dir, so an AAR left out of list.txt
        // for having no res still contributes its manifest.
        mergeManifests(root.resolve("src/main/AndroidManifest.xml"), aarRes, manifest);
        // --auto-add-overlay lets an overlay add resources the base lacks, and -I links against
        // the framework's android: resources.
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay",
                "--manifest", manifest.toString(), "-I", framework));
        for (String lib : libs) {
            Path zip = compiled.resolve(lib + ".zip");
            // Compiled once per name: an existing zip is reused as it is, so changed res under the
            // same folder name is compiled again only after compiled-res/<name>.zip is removed.
            if (!Files.exists(zip)) run("aapt2", "compile", "--dir", aarRes.resolve(lib).resolve("res").toString(), "-o", zip.toString());
            cmd.add("-R");
            cmd.add(zip.toString());
        }
        Path app = compiled.resolve("app.zip");
        // The app's res is compiled again every build, after its previous zip is removed.
        Files.deleteIfExists(app);
        run("aapt2", "compile", "--dir", root.resolve("src/main/res").toString(), "-o", app.toString());
        cmd.addAll(List.of("-R", app.toString()));
        Path assets = target.resolve("assets");
        // Only src/main/assets is copied, into a freshly emptied folder, so Files.copy needs no
        // REPLACE_EXISTING.
        deleteTree(assets);
        Files.createDirectories(assets);
        if (Files.isDirectory(root.resolve("src/main/assets"))) {
            try (Stream<Path> s = Files.walk(root.resolve("src/main/assets"))) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path dst = assets.resolve(root.resolve("src/main/assets").relativize(f).toString());
                    Files.createDirectories(dst.getParent());
                    Files.copy(f, dst);
                }
            }
        }
        // --java writes the app's R classes into gen, --output-text-symbols the final ids that
        // writeLibraryRs reads, and -o the linked package.
        cmd.addAll(List.of("-A", assets.toString(), "--java", gen.toString(),
                "--output-text-symbols", symbols.resolve("R.txt").toString(),
                "-o", target.resolve("resources.ap_").toString()));
        run(cmd.toArray(new String[0]));
        writeLibraryRs(aarRes, libs, symbols.resolve("R.txt"), gen);
    }

    /**
     * Stderr is merged into stdout and read to its end before waitFor, so all output is printed,
     * less blank lines and the two filtered warnings, before a non-zero exit throws, for example
     * "aapt2 link failed".
     */
    static void run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        for (String line : out.split("\n")) {
            if (!line.isBlank() && !line.contains("Unknown chunk type") && !line.contains("warn: generated id")) System.out.println(line);
        }
        if (p.waitFor() != 0) throw new IllegalStateException(cmd[0] + " " + cmd[1] + " failed");
    }

    static void copySources(Path root, Path out) throws IOException {
        deleteTree(out);
        int n = 0;
        for (String line : Files.readAllLines(root.resolve("build/sources.txt"))) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped; any other line must name an
            // existing file under src/main/java, or the build stops with that name.
            if (line.isEmpty() || line.startsWith("#")) continue;
            Path src = root.resolve("src/main/java").resolve(line);
            if (!Files.exists(src)) throw new FileNotFoundException("build/sources.txt names " + line);
            Path dst = out.resolve(line);
            Files.createDirectories(dst.getParent());
            // The copy keeps its path relative to src/main/java and the source's attributes, such
            // as its modification time.
            Files.copy(src, dst, StandardCopyOption.COPY_ATTRIBUTES, StandardCopyOption.REPLACE_EXISTING);
            n++;
        }
        System.out.println("ResourceLink: " + n + " source files in the build");
    }

    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";

    /**
     * Merges the libraries' manifests into the app's, as the Android build does for what the app
     * needs at run time: their permissions, components and meta-data (the same component named by
     * several libraries, such as Firebase's discovery service, gets the union of its children).
     */
    static void mergeManifests(Path app, Path aarRes, Path out) throws Exception {
        javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        org.w3c.dom.Document doc = factory.newDocumentBuilder().parse(app.toFile());
        org.w3c.dom.Element root = doc.getDocumentElement();
        // The app's package replaces ${applicationId} in every copied library attribute.
        String pkg = root.getAttribute("package");
        // Library components go under the first application element of the app's manifest.
        org.w3c.dom.Element application = (org.w3c.dom.Element) root.getElementsByTagName("application").item(0);
        List<Path> manifests;
        try (Stream<Path> dirs = Files.list(aarRes)) {
            // Sorted by path, so the merge order is the same each build; of two matching elements
            // the first one merged keeps its attributes.
            manifests = dirs.map(d -> d.resolve("AndroidManifest.xml")).filter(Files::exists).sorted().collect(Collectors.toList());
        }
        for (Path m : manifests) {
            org.w3c.dom.Element libRoot = factory.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
            for (org.w3c.dom.Element child : elements(libRoot)) {
                if (child.getTagName().equals("application")) {
                    for (org.w3c.dom.Element component : elements(child)) merge(doc, application, component, pkg);
                } else if (!child.getTagName().equals("uses-sdk")) {
                    merge(doc, root, child, pkg);
                }
            }
        }
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
        t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
    }

    /**
     * Returns a snapshot of the element children, without text or comments, so callers may remove
     * children while looping over it.
     */
    static List<org.w3c.dom.Element> elements(org.w3c.dom.Element parent) {
        List<org.w3c.dom.Element> list = new ArrayList<>();
        for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof org.w3c.dom.Element) list.add((org.w3c.dom.Element) n);
        }
        return list;
    }

    /** Elements that Debian's aapt2 (Android 10) does not know are left out. */
    static final Set<String> UNKNOWN = Set.of("property", "queries", "profileable", "uses-native-library");

    /**
     * Two elements match when tag and android:name agree, and the new one's children are then
     * merged into the existing one recursively: two libraries declaring the same permission leave
     * one, and a service named twice keeps the first's attributes and gains the second's
     * differently named meta-data.
     */
    static void merge(org.w3c.dom.Document doc, org.w3c.dom.Element parent, org.w3c.dom.Element element, String pkg) {
        if (UNKNOWN.contains(element.getTagName())) return;
        String name = element.getAttributeNS(ANDROID, "name");
        for (org.w3c.dom.Element existing : elements(parent)) {
            if (existing.getTagName().equals(element.getTagName()) && existing.getAttributeNS(ANDROID, "name").equals(name)) {
                // getAttributeNS gives an empty string when android:name is absent, so unnamed
                // elements such as intent-filter never match and each is appended as a copy.
                if (name.isEmpty()) break;
                for (org.w3c.dom.Element child : elements(element)) merge(doc, existing, child, pkg);
                return;
            }
        }
        // importNode copies the library node and all its children into the app's document, since a
        // node of one document cannot be appended to another.
        org.w3c.dom.Element copy = (org.w3c.dom.Element) doc.importNode(element, true);
        clean(copy, pkg);
        parent.appendChild(copy);
    }

    static void clean(org.w3c.dom.Element element, String pkg) {
        org.w3c.dom.NamedNodeMap attributes = element.getAttributes();
        // Walks attributes backward because removing one shifts the indexes of those after it.
        // Tools attributes and the tools namespace declaration go; elsewhere
        // "${applicationId}.provider" becomes the app's package plus ".provider".
        for (int i = attributes.getLength() - 1; i >= 0; i--) {
            org.w3c.dom.Attr a = (org.w3c.dom.Attr) attributes.item(i);
            if (TOOLS.equals(a.getNamespaceURI()) || TOOLS.equals(a.getValue())) element.removeAttributeNode(a);
            else a.setValue(a.getValue().replace("${applicationId}", pkg));
        }
        for (org.w3c.dom.Element child : elements(element)) {
            // Unknown children are removed and not descended into; elements() returns a snapshot,
            // so a removal does not disturb this loop.
            if (UNKNOWN.contains(child.getTagName())) element.removeChild(child);
            else clean(child, pkg);
        }
    }

    /** The stand-ins of outside code, less the backend stand-in server (a test source root). */
    static void copyStubs(Path stubs, Path out) throws IOException {
        deleteTree(out);
        Files.createDirectories(out);
        try (Stream<Path> s = Files.walk(stubs)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = stubs.relativize(f).toString();
                // Only .kt and .java files outside server/ are copied.
                if (rel.startsWith("server/") || !(rel.endsWith(".kt") || rel.endsWith(".java"))) continue;
                Path dst = out.resolve(rel);
                Files.createDirectories(dst.getParent());
                Files.copy(f, dst, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    static void writeLibraryRs(Path aarRes, List<String> libs, Path appSymbols, Path gen) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(appSymbols)) {
            // An R.txt line such as "int id foo 0x7f0a0001" gives the key "id foo" and the value
            // "int 0x7f0a0001"; the limit of 4 keeps a styleable's "{ 0x1, 0x2 }" as one field.
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        Map<String, TreeMap<String, TreeSet<String>>> byPackage = new TreeMap<>();
        for (String lib : libs) {
            Path rtxt = aarRes.resolve(lib).resolve("R.txt"), manifest = aarRes.resolve(lib).resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
            String m = Files.readString(manifest, StandardCharsets.UTF_8);
            java.util.regex.Matcher pm = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(m);
            if (!pm.find()) continue;
            // Libraries sharing a package share one R class with the union of their names; only
            // types and names come from the library's R.txt, never its ids.
            TreeMap<String, TreeSet<String>> types = byPackage.computeIfAbsent(pm.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length == 4) types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
            }
        }
        // This package gets no library R class even if a library manifest names it.
        byPackage.remove("cz.garrimex.hry");
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> pkg : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package ").append(pkg.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> type : pkg.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String name : type.getValue()) {
                    String v = values.get(type.getKey() + " " + name);
                    // A library name missing from the app's R.txt gets no field.
                    if (v == null) continue;
                    String[] tv = v.split(" ", 2);
                    sb.append("    public static ").append(tv[0]).append(' ').append(name).append(" = ")
                            .append(tv[0].equals("int[]") ? "new int[]" + tv[1] : tv[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path file = gen.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.toString());
        }
        System.out.println("ResourceLink: R classes for " + byPackage.size() + " library packages");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts every child before its folder, since a path sorts after the
            // folder it starts with, so each folder is already empty when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
