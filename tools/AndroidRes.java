import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Links the app's res/ and the res/ of every unpacked AAR with Debian's aapt (aapt1, Android 10) against
 * Debian's framework-res.apk (API 29), then writes R.java for the app package and for every library package
 * (--extra-packages), a resource APK (resources.ap_) and Robolectric's test_config.properties.
 * Run as a JDK single-file program: java AndroidRes.java key=value ...
 *
 * <p>keys: aapt (default aapt), framework (default /usr/share/android-framework-res/framework-res.apk),
 * manifest, res (the app's res dir; may be absent), aarRes (dir of NAME/{res,AndroidManifest.xml} as
 * AarUnpack.java writes them), work (scratch dir), gen (R.java output dir), apk (resources.ap_ to write),
 * testConfig (test_config.properties to write; optional), maxApi (default 29), package (the app package,
 * used to write a minimal manifest when the manifest file does not exist), extraPackages (more R packages,
 * colon-separated, that get the app's R class as well).
 *
 * <p>AAR resources are compiled for aapt2; aapt1 needs these rewrites, done on a copy: top-level
 * &lt;id name=x/&gt; becomes &lt;item type="id"&gt;; &lt;macro&gt; definitions are inlined at their
 * uses (@macro/x); percent &lt;dimen&gt; values become fraction items; format= is dropped from
 * android: attrs in declare-styleable; duplicate attrs in a styleable are dropped; attrs the API-29
 * framework lacks (android:lStar) are dropped (R.styleable gets android:lStar back, see addLStar); every @id/x referenced is declared; resource dirs
 * qualified -vNN with NN &gt; maxApi are skipped.
 */
public class AndroidRes {
  /**
   * Non-greedy and DOTALL, so each definition ends at its own </macro> and its body may span
   * lines.
   */
  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_USE = Pattern.compile("@macro/([\\w.]+)");
  static final Pattern ID_USE = Pattern.compile("\"@id/([\\w.]+)\"");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  /**
   * Matches a self-closing attr or one with a body (enum or flag children) up to the first
   * </attr>.
   */
  static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL);
  /**
   * The number must end the folder name or precede another dash, so "values-v31" gives 31.
   */
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?:$|-)");

  public static void main(String[] args) throws Exception {
    Map<String, String> a = new LinkedHashMap<>();
    for (String s : args) {
      // Only the first '=' splits, so a value may contain '='. An argument without '=' throws
      // here.
      int i = s.indexOf('=');
      a.put(s.substring(0, i), s.substring(i + 1));
    }
    String aapt = a.getOrDefault("aapt", "aapt");
    String framework = a.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    int maxApi = Integer.parseInt(a.getOrDefault("maxApi", "29"));
    Path manifest = Paths.get(a.get("manifest"));
    Path work0 = Paths.get(a.get("work"));
    if (!Files.isRegularFile(manifest) && a.containsKey("package")) {
      // no AndroidManifest.xml in the sources: link against a minimal one for that package
      manifest = work0.resolveSibling(work0.getFileName() + "-manifest").resolve("AndroidManifest.xml");
      write(manifest, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
          + "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
          + a.get("package") + "\">\n  <application/>\n</manifest>\n");
      System.out.println("[res] no " + a.get("manifest") + ": using a minimal manifest for " + a.get("package"));
    }
    Path appRes = a.containsKey("res") ? Paths.get(a.get("res")) : null;
    Path aarRes = Paths.get(a.get("aarRes"));
    Path work = Paths.get(a.get("work"));
    Path gen = Paths.get(a.get("gen"));
    Path apk = Paths.get(a.get("apk"));
    if (!Files.isRegularFile(Paths.get(framework))) {
      System.err.println("[res] " + framework + " missing: apt-get install aapt android-framework-res");
      System.exit(1);
    }
    // aapt1 gives the first -S directory precedence, so the app's res, added first, overrides
    // library values. --auto-add-overlay lets the later directories add resources the first lacks.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString()));
    if (appRes != null && Files.isDirectory(appRes)) {
      cmd.add("-S");
      cmd.add(appRes.toString());
    }
    TreeSet<String> packages = new TreeSet<>();
    // Clears copies from an earlier run, so skipped or removed library files do not linger.
    deleteTree(work);
    if (Files.isDirectory(aarRes)) {
      List<Path> libs;
      try (Stream<Path> s = Files.list(aarRes)) {
        // Sorted so the -S order, and with it which library wins a clash, is the same on every
        // run.
        libs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
      }
      for (Path lib : libs) {
        Path m = lib.resolve("AndroidManifest.xml");
        if (Files.isRegularFile(m)) {
          Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(read(m));
          if (pm.find()) packages.add(pm.group(1));
        }
        Path res = lib.resolve("res");
        if (Files.isDirectory(res)) {
          Path out = work.resolve(lib.getFileName()).resolve("res");
          fixForAapt1(res, out, maxApi);
          cmd.add("-S");
          cmd.add(out.toString());
        }
      }
    }
    if (a.containsKey("extraPackages")) {
      // Empty pieces (from "a::b" or a trailing colon) are skipped; the TreeSet drops duplicates
      // of library packages.
      for (String x : a.get("extraPackages").split(":")) if (!x.isEmpty()) packages.add(x);
    }
    if (!packages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", packages));
    }
    Files.createDirectories(gen);
    // apk must have a parent directory, or getParent() is null.
    Files.createDirectories(apk.getParent());
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println("[res] aapt failed (" + rc + ")");
      System.exit(rc);
    }
    // The +1 counts the app package itself.
    System.out.println("[res] R.java for " + (packages.size() + 1) + " packages in " + gen + ", resources in " + apk);
    try (Stream<Path> s = Files.walk(gen)) {
      // Runs after linking, on every R.java aapt wrote, one per package.
      for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) addLStar(r);
    }
    if (a.containsKey("testConfig")) {
      Path tc = Paths.get(a.get("testConfig"));
      Files.createDirectories(tc.getParent());
      String pkg = appPackage(manifest);
      String props = "android_resource_apk=" + apk.toAbsolutePath() + "\n"
          + "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
          + "android_custom_package=" + pkg + "\n";
      Files.write(tc, props.getBytes(StandardCharsets.UTF_8));
      System.out.println("[res] Robolectric config " + tc);
    }
  }

  /**
   * Puts android:lStar (API 31, 0x01010647; dropped from the styleables for aapt1) back into
   * R.styleable.ColorStateListItem, where the libraries' colour-state-list inflater reads it: the
   * running framework (Robolectric's) has the attribute.
   */
  static void addLStar(Path r) throws IOException {
    String t = read(r);
    Matcher m = Pattern.compile("(int\\[\\] ColorStateListItem = \\{)([^}]*)(\\})").matcher(t);
    // Returns without a change when the styleable is absent or already patched, so a second run
    // leaves R.java as it is.
    if (!m.find() || t.contains("ColorStateListItem_android_lStar")) return;
    List<String> ids = new ArrayList<>(List.of(m.group(2).trim().split("\\s*,\\s*")));
    int k = 0;
    while (k < ids.size() && Long.decode(ids.get(k)) < 0x01010647L) k++;
    ids.add(k, "0x01010647");
    t = t.substring(0, m.start(2)) + "\n            " + String.join(", ", ids) + "\n        " + t.substring(m.end(2));
    Matcher f = Pattern.compile("(int ColorStateListItem_\\w+ = )(\\d+);").matcher(t);
    StringBuilder sb = new StringBuilder();
    while (f.find()) {
      int i = Integer.parseInt(f.group(2));
      // Indexes at or after k shift by one, so every ColorStateListItem_x still names its slot in
      // the grown array.
      f.appendReplacement(sb, f.group(1) + (i >= k ? i + 1 : i) + ";");
    }
    f.appendTail(sb);
    String lStar = "static final int ColorStateListItem_android_lStar = " + k + ";\n        public ";
    // The first field's own "public " stays in front of the inserted field, so the replacement
    // ends with "public " for the original field.
    write(r, sb.toString().replaceFirst("static final int ColorStateListItem_", lStar + "static final int ColorStateListItem_"));
  }

  static String appPackage(Path manifest) throws IOException {
    Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
    return pm.find() ? pm.group(1) : "";
  }

  static void fixForAapt1(Path src, Path dst, int maxApi) throws IOException {
    Map<String, String> macros = new LinkedHashMap<>();
    TreeSet<String> ids = new TreeSet<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) {
      files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
    }
    // First pass over every file, including -vNN dirs skipped later, so a macro or id from one
    // file is known to all others.
    for (Path f : files) {
      if (!f.toString().endsWith(".xml")) continue;
      String t = read(f);
      Matcher m = MACRO_DEF.matcher(t);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      Matcher i = ID_USE.matcher(t);
      while (i.find()) ids.add(i.group(1));
    }
    for (Path f : files) {
      Path rel = src.relativize(f);
      // Only the immediate folder name is checked; files directly under res get "".
      String dir = rel.getParent() == null ? "" : rel.getParent().getFileName().toString();
      Matcher vq = VERSION_QUALIFIER.matcher(dir);
      if (vq.find() && Integer.parseInt(vq.group(1)) > maxApi) continue;
      Path out = dst.resolve(rel);
      Files.createDirectories(out.getParent());
      if (!f.toString().endsWith(".xml")) {
        Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
        continue;
      }
      String t = inline(read(f), macros);
      if (dir.startsWith("values")) {
        // Comments go first so commented-out markup is not rewritten or kept as a styleable attr.
        t = t.replaceAll("(?s)<!--.*?-->", "");
        t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        t = t.replaceAll("(?s)<macro\\b[^>]*>.*?</macro>", "");
        // Takes "50%" as well as "50%p".
        t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-\\d.]+%p?)\\s*</dimen>",
            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // One rule per attribute order: format before name, then name before format.
        t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        t = t.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        // Only the self-closing form is removed.
        t = t.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "");
        t = dedupeStyleables(t);
      }
      write(out, t);
    }
    if (!ids.isEmpty()) {
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
      sb.append("</resources>\n");
      write(dst.resolve("values").resolve("aapt1_ids.xml"), sb.toString());
    }
  }

  static String inline(String t, Map<String, String> macros) {
    // Five rounds allow macros that expand to macros up to five levels deep. An unknown @macro/x
    // is left as it is, so the loop then runs all five rounds.
    for (int round = 0; round < 5 && t.contains("@macro/"); round++) {
      Matcher m = MACRO_USE.matcher(t);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.getOrDefault(m.group(1), m.group(0));
        // quoteReplacement keeps '$' and '\' in a macro value literal.
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      t = sb.toString();
    }
    return t;
  }

  static String dedupeStyleables(String t) {
    Matcher m = STYLEABLE.matcher(t);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      TreeSet<String> seen = new TreeSet<>();
      List<String> keep = new ArrayList<>();
      Matcher at = ATTR.matcher(m.group(2));
      while (at.find()) {
        Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(at.group());
        // The first attr with a name wins. Text between attrs and attrs without a name are
        // dropped.
        if (n.find() && seen.add(n.group(1))) keep.add(at.group());
      }
      m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + String.join("\n", keep) + m.group(3)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static String read(Path p) throws IOException {
    return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
  }

  static void write(Path p, String s) throws IOException {
    Files.createDirectories(p.getParent());
    Files.write(p, s.getBytes(StandardCharsets.UTF_8));
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before their directories.
      for (Path q : s.sorted(java.util.Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
