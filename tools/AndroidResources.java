import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (maven-antrun-plugin, JDK single-file source launch, no deps).
 * A small stand-in for what the Android Gradle plugin does with AARs:
 *
 *  1. classes: unzip classes.jar (+ libs/*.jar) of every AAR copied by maven-dependency-plugin
 *     into target/classes (main AARs) or target/test-classes (test-only AARs);
 *  2. resources: copy each AAR's res/ to target/aar-res/NAME, rewriting the few aapt2-only
 *     constructs that Debian's aapt v1 rejects (see AaptCompat below);
 *  3. builds target/aapt/framework-supplement.apk (aapt -x) from src/build/framework-supplement:
 *     framework attrs/colors newer than framework-res.apk (API 29), with their real API 35 ids;
 *  4. runs aapt package: R.java + R.txt for the app, and target/resources.ap_ for Robolectric
 *     (binary resources mode);
 *  5. writes an R class for each AAR whose R.txt is not empty: its own symbols, with the app's ids;
 *     and one for each of the app's extra R packages (extraPackages=a,b): the app's own symbols.
 *
 * usage: java tools/AndroidResources.java KEY=VALUE...   (see the pom for the keys)
 * Re-running with unchanged inputs does nothing (fingerprint in target/aapt/inputs.txt).
 */
public class AndroidResources {
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    Path build = Paths.get(opt.get("buildDir"));
    Path mainAars = build.resolve("aar/main"), testAars = build.resolve("aar/test");
    Path classes = Paths.get(opt.get("classesDir")), testClasses = Paths.get(opt.get("testClassesDir"));
    Path manifest = Paths.get(opt.get("manifest")), appRes = Paths.get(opt.get("res"));
    Path supplement = Paths.get(opt.get("frameworkSupplement"));
    Path framework = Paths.get(opt.get("framework"));
    Path rDir = Paths.get(opt.get("rDir")), apOut = Paths.get(opt.get("resourceApk"));
    String aapt = opt.getOrDefault("aapt", "aapt");
    Path work = build.resolve("aapt");
    Files.createDirectories(work);

    List<Path> main = aars(mainAars), test = aars(testAars);
    String fingerprint = fingerprint(main, test, manifest, appRes, supplement, framework);
    Path stamp = work.resolve("inputs.txt");
    if (Files.exists(stamp) && Files.readString(stamp).equals(fingerprint) && Files.exists(apOut)
        && Files.exists(classes.resolve("androidx")) && Files.isDirectory(rDir)) {
      System.out.println("[android-resources] up to date");
      return;
    }
    long t0 = System.currentTimeMillis();
    // 1. classes
    for (Path aar : main) extractClasses(aar, classes);
    for (Path aar : test) extractClasses(aar, testClasses);
    long t1 = System.currentTimeMillis();

    // 2. resources of main AARs (test AARs carry none that the app links against)
    Path aarRes = build.resolve("aar-res");
    deleteTree(aarRes);
    List<String> resDirs = new ArrayList<>();
    Map<String, TreeSet<String>> librarySymbols = new TreeMap<>();   // package -> "type name"
    for (Path aar : main) {
      String name = aar.getParent().getFileName().toString();
      try (ZipFile z = new ZipFile(aar.toFile())) {
        Map<String, byte[]> res = new TreeMap<>();
        for (ZipEntry e : Collections.list(z.entries()))
          if (e.getName().startsWith("res/") && !e.isDirectory())
            res.put(e.getName().substring(4), z.getInputStream(e).readAllBytes());
        if (!res.isEmpty()) {
          Path dir = aarRes.resolve(name);
          AaptCompat.write(res, dir);
          resDirs.add(dir.toString());
        }
        ZipEntry rtxt = z.getEntry("R.txt");
        if (rtxt != null && rtxt.getSize() != 0) {
          String m = new String(z.getInputStream(z.getEntry("AndroidManifest.xml")).readAllBytes(), StandardCharsets.UTF_8);
          Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
          if (pm.find()) {
            TreeSet<String> syms = librarySymbols.computeIfAbsent(pm.group(1), k -> new TreeSet<>());
            for (String line : new String(z.getInputStream(rtxt).readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
              String[] f = line.trim().split(" ");
              if (f.length >= 3) syms.add(f[1] + " " + f[2]);
            }
          }
        }
      }
    }
    long t2 = System.currentTimeMillis();

    // 3. framework supplement
    Path supApk = work.resolve("framework-supplement.apk");
    run(List.of(aapt, "package", "-f", "-x", "-M", supplement.resolve("AndroidManifest.xml").toString(),
        "-S", supplement.resolve("res").toString(), "-F", supApk.toString()));

    // 4. link: app res first (it wins), AAR res as overlays; R.java + R.txt for the app package only
    deleteTree(rDir);
    Files.createDirectories(rDir);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-S", appRes.toString()));
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
    cmd.addAll(List.of("-I", framework.toString(), "-I", supApk.toString(), "-J", rDir.toString(),
        "--output-text-symbols", work.toString(), "-F", apOut.toString()));
    run(cmd);
    long t3 = System.currentTimeMillis();

    // 5. library R classes: each AAR's own symbols (its R.txt) with the app's final ids, as AGP does.
    //    (aapt's --extra-packages would write all ~5000 symbols into each of ~36 packages: 83 MB of Java)
    Map<String, String> ids = new HashMap<>();
    for (String line : Files.readAllLines(work.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) ids.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    // the app's other R packages (imported by the code beside its own): the app's own symbols, not the libraries'
    TreeSet<String> own = new TreeSet<>(ids.keySet());
    for (TreeSet<String> syms : librarySymbols.values()) own.removeAll(syms);
    for (String extra : opt.getOrDefault("extraPackages", "").split(","))
      if (!extra.isBlank()) librarySymbols.put(extra.trim(), own);
    int missing = 0;
    for (Map.Entry<String, TreeSet<String>> e : librarySymbols.entrySet()) {
      Map<String, List<String>> byType = new TreeMap<>();
      for (String sym : e.getValue()) {
        String v = ids.get(sym);
        if (v == null) { missing++; continue; }
        String[] tv = v.split(" ", 2), tn = sym.split(" ", 2);
        String value = tv[0].equals("int[]") ? "{ " + tv[1].replaceAll("[{}]", "").trim() + " }" : tv[1];
        byType.computeIfAbsent(tn[0], k -> new ArrayList<>())
            .add("    public static final " + tv[0] + " " + tn[1] + " = " + value + ";");
      }
      StringBuilder java = new StringBuilder("package " + e.getKey() + ";\n\n/** generated by tools/AndroidResources.java */\npublic final class R {\n");
      for (Map.Entry<String, List<String>> t : byType.entrySet()) {
        java.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String l : t.getValue()) java.append("  ").append(l).append('\n');
        java.append("  }\n");
      }
      java.append("}\n");
      Path out = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, java);
    }
    if (missing > 0) System.out.println("[android-resources] note: " + missing + " symbols in AAR R.txt files are not in the app (resources removed by newer dependency versions); skipped");
    Files.writeString(stamp, fingerprint);
    System.out.printf("[android-resources] %d+%d AARs, %d res dirs, %d R packages; classes %d ms, res %d ms, aapt %d ms, library R %d ms%n",
        main.size(), test.size(), resDirs.size(), librarySymbols.size() + 1, t1 - t0, t2 - t1, t3 - t2, System.currentTimeMillis() - t3);
  }

  static List<Path> aars(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  static String fingerprint(List<Path> main, List<Path> test, Path... more) throws IOException {
    StringBuilder sb = new StringBuilder();
    for (Path p : main) sb.append("M ").append(p.getFileName()).append(' ').append(Files.size(p)).append('\n');
    for (Path p : test) sb.append("T ").append(p.getFileName()).append(' ').append(Files.size(p)).append('\n');
    for (Path m : more) {
      if (!Files.exists(m)) continue;
      try (Stream<Path> s = Files.walk(m)) {
        for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
          sb.append(p).append(' ').append(Files.size(p)).append(' ').append(Files.getLastModifiedTime(p).toMillis()).append('\n');
      }
    }
    return sb.toString();
  }

  /** classes.jar and libs/*.jar of an AAR, unzipped into dest. */
  static void extractClasses(Path aar, Path dest) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(z.getInputStream(e)))) {
            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
              if (c.isDirectory() || c.getName().startsWith("META-INF/MANIFEST.MF")) continue;
              Path out = dest.resolve(c.getName()).normalize();
              if (!out.startsWith(dest)) continue;
              Files.createDirectories(out.getParent());
              Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
          }
        }
      }
    }
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // aapt v1 warns about the supplement package sharing id 0x01 with framework-res: harmless
    String shown = out.lines()
        .filter(l -> !l.contains("ResourceType W") && !l.contains("Package not found for resource #0101") && !l.isBlank())
        .collect(Collectors.joining("\n"));
    if (!shown.isEmpty()) System.out.println(shown);
    if (rc != 0) throw new RuntimeException("aapt failed (" + rc + "): " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 12))) + " ...");
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }

  /** Rewrites of aapt2-era resource XML into what aapt v1 (Android 10) accepts. */
  static class AaptCompat {
    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable [^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("<attr [^>]*?name=\"([^\"]+)\"[^>]*?/>");

    static void write(Map<String, byte[]> res, Path dir) throws IOException {
      Map<String, String> macros = new HashMap<>();
      for (Map.Entry<String, byte[]> e : res.entrySet())
        if (e.getKey().startsWith("values") && e.getKey().endsWith(".xml")) {
          Matcher m = MACRO.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
      for (Map.Entry<String, byte[]> e : res.entrySet()) {
        Path out = dir.resolve(e.getKey());
        Files.createDirectories(out.getParent());
        if (!e.getKey().endsWith(".xml")) { Files.write(out, e.getValue()); continue; }
        String s = new String(e.getValue(), StandardCharsets.UTF_8);
        boolean values = e.getKey().startsWith("values");
        // <macro> is aapt2-only: drop definitions, inline references
        if (!macros.isEmpty()) {
          s = MACRO.matcher(s).replaceAll("");
          for (int i = 0; i < 10 && s.contains("@macro/"); i++)
            s = MACRO_REF.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        }
        // <id name="x"/> shorthand is aapt2-only
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // fractions are only accepted in an <item format="fraction">
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // aapt v1 resolves ids in file order: forward references need @+id
        if (!values) s = s.replaceAll("=\"@id/([A-Za-z0-9_.]+)\"", "=\"@+id/$1\"");
        // styleables: android:* attrs may not carry a format; an attr may be listed only once
        if (values && s.contains("<declare-styleable")) s = STYLEABLE.matcher(s).replaceAll(m -> Matcher.quoteReplacement(
            m.group(1) + styleableBody(m.group(2)) + m.group(3)));
        Files.writeString(out, s);
      }
    }

    static String styleableBody(String body) {
      body = body.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                 .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
      Set<String> seen = new HashSet<>();
      StringBuilder sb = new StringBuilder();
      Matcher m = ATTR.matcher(body);
      int last = 0;
      while (m.find()) {
        sb.append(body, last, m.start());
        if (seen.add(m.group(1))) sb.append(m.group());
        last = m.end();
      }
      return sb.append(body.substring(last)).toString();
    }
  }
}
