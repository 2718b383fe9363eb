// Prints the README's list of first-commit source files that are not in build/sources.txt,
// grouped by folder. Usage: java build/tools/OutOfBuild.java > /tmp/out.md
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class OutOfBuild {
    public static void main(String[] args) throws Exception {
        Path src = Paths.get("src/main/java");
        Set<String> in = Files.readAllLines(Paths.get("build/sources.txt")).stream().map(String::trim).collect(Collectors.toSet());
        // Lists every file path under src/main/java at the revision named here, in the order git
        // prints them.
        Process p = new ProcessBuilder("git", "ls-tree", "-r", "--name-only", "08bbeb3", "src/main/java").start();
        List<String> first = new String(p.getInputStream().readAllBytes()).lines().map(l -> l.substring("src/main/java/".length())).collect(Collectors.toList());
        TreeMap<String, List<String>> byDir = new TreeMap<>();
        for (String f : first) {
            // A file is printed only if it is still in the working tree and is not named in
            // sources.txt.
            if (in.contains(f) || !Files.exists(src.resolve(f))) continue;
            int slash = f.lastIndexOf('/');
            // For "api/ChatService.kt" the key is "api" and the entry "ChatService.kt"; a file
            // with no slash goes under ".", and substring(0) keeps its whole name.
            byDir.computeIfAbsent(slash < 0 ? "." : f.substring(0, slash), k -> new ArrayList<>()).add(f.substring(slash + 1));
        }
        for (Map.Entry<String, List<String>> e : byDir.entrySet()) {
            System.out.println("- `" + e.getKey() + "/`: " + String.join(", ", e.getValue()));
        }
    }
}
