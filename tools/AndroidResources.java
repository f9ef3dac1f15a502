/*
 * Runs as a fixed pipeline: each AAR is unpacked once into target/android/aar, and a `.done`
 * marker lets later runs skip it. Directories left from AARs no longer listed are pruned, then AAR
 * classes are extracted. A SHA-256 fingerprint of the resource and asset trees, the manifest and
 * this tool's own source decides whether aapt runs at all. When it runs, a generated ids.xml
 * directory is added as the last resource directory, and aapt writes the app R and R.txt. That
 * R.txt then supplies the values of each library R. The fingerprint is written last, so a run that
 * fails part-way is redone in full.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec, generate-sources): unpacks the AARs that Maven resolved, puts their classes on
 * the compile and test class paths, runs Debian's aapt over the app's and the AARs' res/, writes R for the app and
 * for each library package, and the test_config.properties that Robolectric reads.
 * Usage: java tools/AndroidResources.java BASEDIR
 */
public class AndroidResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.zenverex.max";
    static Path base, target, android;
    /**
     * Any value of the variable turns verbose output on, even an empty one.
     */
    static final boolean VERBOSE = System.getenv("ANDROID_RES_VERBOSE") != null;

    public static void main(String[] args) throws Exception {
        // With no argument the current directory is the base; it is made absolute and normalised
        // so the paths passed to aapt and written to the properties file are absolute.
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        target = base.resolve("target");
        android = target.resolve("android");
        // Each list file is optional; a missing or blank one gives an empty list rather than an
        // error.
        List<Path> mainAars = readList(android.resolve("aars-main.txt"));
        List<Path> testAars = readList(android.resolve("aars-test.txt"));

        Path aarRoot = android.resolve("aar");
        Files.createDirectories(aarRoot);
        Map<Path, Path> unpacked = new LinkedHashMap<>();
        Set<String> keep = new HashSet<>();
        // Test AARs are unpacked too, because their classes are needed, but only main AARs
        // contribute resources further down.
        for (Path aar : concat(mainAars, testAars)) {
            Path dir = aarRoot.resolve(aarName(aar));
            keep.add(dir.getFileName().toString());
            // `.done` is written after unzipping and normalising, so an interrupted unpack leaves
            // no marker; the next run wipes the directory and starts over.
            if (!Files.exists(dir.resolve(".done"))) {
                deleteTree(dir);
                unzipAar(aar, dir);
                normaliseRes(dir.resolve("res"));
                Files.writeString(dir.resolve(".done"), "");
            }
            unpacked.put(aar, dir);
        }
        // Pruning compares directory names only: anything under aar that no listed AAR maps to,
        // such as an AAR version no longer resolved, is deleted.
        try (Stream<Path> s = Files.list(aarRoot)) {
            for (Path p : s.collect(Collectors.toList())) {
                if (!keep.contains(p.getFileName().toString())) deleteTree(p);
            }
        }
        // Main and test keep separate list and signature files, so a change in one jar set never
        // deletes the other's extracted classes.
        extractClasses(mainAars, unpacked, target.resolve("classes"), android.resolve("classes-main.lst"));
        extractClasses(testAars, unpacked, target.resolve("test-classes"), android.resolve("classes-test.lst"));

        Path appRes = base.resolve("src/main/res");
        Path appAssets = base.resolve("src/main/assets");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        List<Path> assetDirs = new ArrayList<>();
        if (Files.isDirectory(appAssets)) assetDirs.add(appAssets);
        for (Path aar : mainAars) {
            Path dir = unpacked.get(aar);
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
        }

        // Because this tool's own source is part of the fingerprint, editing the tool forces
        // regeneration; test AAR contents are not included.
        String print = fingerprint(concat(resDirs, assetDirs, List.of(manifest, base.resolve("tools/AndroidResources.java"))));
        Path printFile = android.resolve("fingerprint.txt");
        Path gen = target.resolve("generated-sources/aapt");
        // Regeneration is skipped only when the stored fingerprint matches and the generated
        // sources directory still exists.
        if (Files.exists(printFile) && Files.readString(printFile).equals(print) && Files.isDirectory(gen)) {
            System.out.println("resources up to date");
            return;
        }

        // The ids directory is rebuilt on every regenerating run and passed as the last -S.
        Path resIds = android.resolve("res-ids");
        deleteTree(resIds);
        Files.createDirectories(resIds.resolve("values"));
        writeIds(resDirs, resIds.resolve("values/ids.xml"));

        deleteTree(gen);
        Files.createDirectories(gen);
        // -m creates package directories under -J, and --auto-add-overlay lets resources that
        // exist only in later -S directories be added.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK));
        // Directories are scanned left to right and the first match takes precedence, so the app's
        // res wins over any library resource of the same name, and libraries are ordered as
        // readList sorted them.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("-S"); cmd.add(resIds.toString());
        for (Path a : assetDirs) { cmd.add("-A"); cmd.add(a.toString()); }
        // --output-text-symbols writes R.txt into target/android, where it is read just below; -F
        // writes the resources.ap_ named in the properties file.
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", android.toString(),
                "-F", android.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit aborts before the fingerprint is written, so the next build retries
        // aapt.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> values = new HashMap<>();
        Map<String, String> types = new HashMap<>();
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            // An R.txt line is "javaType class name value", e.g. "int string title 0x7f0a0001"
            // gives key "string title" and type "int". The split limit of 4 keeps a styleable
            // array value such as "{ 0x1, 0x2 }" whole in the fourth field.
            String[] f = line.split(" ", 4);
            if (f.length == 4) { values.put(f[1] + " " + f[2], f[3]); types.put(f[1] + " " + f[2], f[0]); }
        }
        int missing = 0;
        // Seeding the set with the app package stops a library that declares the same package from
        // overwriting the app's R; among libraries, the first AAR with a given package wins.
        Set<String> done = new HashSet<>(Set.of(APP_PACKAGE));
        for (Path aar : mainAars) {
            Path dir = unpacked.get(aar);
            Path rtxt = dir.resolve("R.txt");
            // An AAR with an absent or empty R.txt gets no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (pkg == null || !done.add(pkg)) continue;
            missing += writeLibraryR(pkg, rtxt, values, types, gen);
        }
        if (VERBOSE || missing > 0) System.out.println("library R: " + missing + " stale symbols left out");

        // android_merged_resources names only the app's res directory; library resources reach the
        // tests only through resources.ap_.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_merged_resources=" + appRes + "\n"
                + "android_merged_assets=" + appAssets + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        // Written only after every earlier step has succeeded.
        Files.writeString(printFile, print);
    }

    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        // Entries are joined by the platform path separator; sorting makes resource order and the
        // fingerprint independent of the order Maven resolved them in.
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).sorted().collect(Collectors.toList());
    }

    @SafeVarargs
    static <T> List<T> concat(List<T>... lists) {
        List<T> out = new ArrayList<>();
        for (List<T> l : lists) out.addAll(l);
        return out;
    }

    /**
     * Traced: com/example/lib/widget/2.1/widget-2.1.aar gives version .../widget/2.1, artifact
     * .../widget and repo .../lib, so the name is "lib.widget-2.1". Only the last group segment is
     * used.
     */
    static String aarName(Path aar) {
        // .../group/path/artifact/version/artifact-version.aar
        Path version = aar.getParent(), artifact = version.getParent();
        Path repo = artifact.getParent();
        return repo.getFileName() + "." + aar.getFileName().toString().replaceAll("\\.aar$", "");
    }

    static void unzipAar(Path aar, Path dir) throws IOException {
        Files.createDirectories(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                // Native libraries under jni/ and directory entries are skipped; parent
                // directories are created per file instead.
                if (name.startsWith("jni/") || e.isDirectory()) continue;
                Path out = dir.resolve(name).normalize();
                // An entry whose normalised path would leave the target directory, such as one
                // containing "../", is skipped.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Matches a resource directory name ending in a -vNN qualifier and captures NN.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile(".*-v(\\d+)$");

    /** aapt v1 reads aapt2-era resources only after these rewrites (on the unpacked copy). */
    static void normaliseRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.list(res)) {
            // The listing is collected first so directories are not deleted while the stream is
            // still reading them.
            for (Path d : s.collect(Collectors.toList())) {
                Matcher m = VERSION_QUALIFIER.matcher(d.getFileName().toString());
                // e.g. values-v31 is deleted because 31 > 29, while values-v29 and
                // drawable-anydpi-v26 are kept.
                if (m.matches() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
            }
        }
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                // Only XML files directly inside a directory whose name starts with "values" are
                // rewritten.
                if (!f.getParent().getFileName().toString().startsWith("values")) continue;
                String x = Files.readString(f, StandardCharsets.UTF_8), y = x;
                // Both the self-closing and the empty-pair form of an id declaration become an id
                // item.
                y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                y = y.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // The format attribute is dropped from a redeclared android: attribute, whether it
                // comes before or after the name.
                y = y.replaceAll("(<attr )format=\"[^\"]*\" (name=\"android:[^\"]+\")", "$1$2");
                y = y.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
                // e.g. <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                // name="w">50%</item>.
                y = y.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // Files are rewritten only when a replacement matched.
                if (!y.equals(x)) Files.writeString(f, y, StandardCharsets.UTF_8);
            }
        }
    }

    /** AAR classes go where javac and surefire look; a changed jar set first removes what was extracted before. */
    static void extractClasses(List<Path> aars, Map<Path, Path> unpacked, Path out, Path list) throws Exception {
        List<Path> jars = new ArrayList<>();
        for (Path aar : aars) {
            Path dir = unpacked.get(aar);
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            // Jars in libs/ are sorted so the signature does not depend on directory listing
            // order.
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                s.filter(j -> j.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        // The signature is the newline-joined list of jar paths, so a jar whose content changes
        // under the same path does not trigger re-extraction.
        String sig = jars.stream().map(Path::toString).collect(Collectors.joining("\n"));
        Path sigFile = Paths.get(list + ".sig");
        if (Files.exists(sigFile) && Files.readString(sigFile).equals(sig) && Files.exists(list)) return;
        if (Files.exists(list)) {
            // Only files recorded by the previous extraction are deleted; their now-empty
            // directories stay.
            for (String f : Files.readAllLines(list)) Files.deleteIfExists(out.resolve(f));
        }
        Files.createDirectories(out);
        List<String> written = new ArrayList<>();
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    String name = e.getName();
                    // META-INF entries are left out, so jar manifests and signature files never
                    // land in the class output.
                    if (e.isDirectory() || name.startsWith("META-INF/")) continue;
                    Path f = out.resolve(name).normalize();
                    // An entry that would resolve outside the output directory is skipped.
                    if (!f.startsWith(out)) continue;
                    Files.createDirectories(f.getParent());
                    Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
                    written.add(name);
                }
            }
        }
        // Names are stored relative to out, which is the form the deletion step above resolves
        // them against.
        Files.write(list, written);
        Files.writeString(sigFile, sig);
    }

    /**
     * An id name may contain only letters, digits, underscores and dots; anything after that stops
     * the match.
     */
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    /** aapt v1 rejects a forward @id/ reference: every @+id/ is declared up front. */
    static void writeIds(List<Path> resDirs, Path out) throws IOException {
        // The TreeSet removes duplicates across all resource directories, including AAR ones, and
        // keeps the file in sorted order from run to run.
        Set<String> ids = new TreeSet<>();
        for (Path res : resDirs) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = NEW_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) b.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(out, b.append("</resources>\n"));
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // This is a regex search, not an XML parse: the first package="..." anywhere in the file
        // is taken.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** A library's R holds the symbols of its own R.txt, with the values the app's R gave them. */
    static int writeLibraryR(String pkg, Path rtxt, Map<String, String> values, Map<String, String> types, Path gen)
            throws IOException {
        // The TreeMap emits the nested classes in type-name order.
        Map<String, List<String>> byType = new TreeMap<>();
        int missing = 0;
        Set<String> seen = new HashSet<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.split(" ", 4);
            // Lines with fewer than three fields are skipped; a line with a name but no value
            // still gets its value from the app's R.txt.
            if (f.length < 3) continue;
            String key = f[1] + " " + f[2];
            // Only the first occurrence of a class and name pair is kept.
            if (!seen.add(key)) continue;
            String v = values.get(key);
            // A symbol the library lists but the app's R.txt lacks is counted and left out rather
            // than given a made-up value.
            if (v == null) {
                missing++;
                if (VERBOSE) System.out.println("  " + pkg + ": no " + key);
                continue;
            }
            // The Java type comes from the app's R.txt, so a styleable gets "int[]" and its brace
            // value, which is a valid array initializer.
            String jtype = types.get(key);
            byType.computeIfAbsent(f[1], k -> new ArrayList<>())
                    .add("    public static final " + jtype + " " + f[2] + " = " + v + ";");
        }
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            b.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String l : e.getValue()) b.append("  ").append(l).append('\n');
            b.append("  }\n");
        }
        b.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, b);
        return missing;
    }

    static String fingerprint(List<Path> roots) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Path r : roots) {
            // A root that does not exist still changes the digest, so its later appearance or
            // disappearance forces a rebuild.
            if (!Files.exists(r)) { md.update(("missing " + r).getBytes()); continue; }
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.sorted().collect(Collectors.toList())) {
                    // Each walked entry contributes its path, size and modification time, not its
                    // content; directories count too. The sort fixes the order.
                    md.update((f + " " + Files.size(f) + " " + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes());
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
