import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stages the sources for the compilers (run as a JDK single-file program: java Stage.java SRC PENDING OUT).
 *
 * <p>Copies every file under SRC (src/main/java) to OUT, except the files listed in PENDING
 * (build/pending.txt: one path a line, relative to SRC; blank lines and lines starting with # are
 * skipped). Those are the files that do not compile yet; each issue takes its files off the list.
 */
public class Stage {
  public static void main(String[] args) throws IOException {
    Path src = Paths.get(args[0]);
    Path pendingFile = Paths.get(args[1]);
    Path out = Paths.get(args[2]);
    Set<String> pending = new HashSet<>();
    // Without a PENDING file every file is staged.
    if (Files.isRegularFile(pendingFile)) {
      for (String line : Files.readAllLines(pendingFile, StandardCharsets.UTF_8)) {
        String l = line.trim();
        if (!l.isEmpty() && !l.startsWith("#")) pending.add(l);
      }
    }
    // Emptied first, so a file newly put on the list does not survive from an earlier run.
    if (Files.exists(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    }
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) {
      files = s.filter(Files::isRegularFile).collect(Collectors.toList());
    }
    int staged = 0;
    Set<String> seen = new HashSet<>();
    for (Path f : files) {
      // Forward slashes, so PENDING entries match on Windows too. An entry must equal this path
      // exactly after trimming.
      String rel = src.relativize(f).toString().replace('\\', '/');
      if (pending.contains(rel)) {
        seen.add(rel);
        continue;
      }
      Path o = out.resolve(rel);
      Files.createDirectories(o.getParent());
      Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
      staged++;
    }
    // Entries left over matched no file under SRC and are only reported.
    pending.removeAll(seen);
    for (String gone : pending) System.out.println("[stage] pending file not found: " + gone);
    System.out.println("[stage] " + staged + " files staged, " + seen.size() + " pending");
  }
}
