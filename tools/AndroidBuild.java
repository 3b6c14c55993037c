/*
 * Prepares Android classes and resources so they can be used on a plain JVM. main works through
 * every AAR path once: it unpacks it, spreads its jars into a class folder and, for main AARs with
 * res/, compiles their resources into a cached archive. It then compiles the project's own
 * resources and links all archives in one aapt2 call. Before the link, the ids from the committed
 * R.java are written as a stable-ids file. After it, checkIds compares the generated R.java
 * against the same map. The static base and target are set at the top of main and read by every
 * helper, so no helper may run before that.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (Maven puts no AAR on a class path):
 * unpacks each AAR's classes onto the class path (target/classes, or target/test-classes for
 * test-only AARs), compiles the AARs' res/ and src/main/res with aapt2, and links them into
 * target/resources.ap_ (the APK Robolectric loads) with R classes for the AAR packages and for
 * com.branevan.game.business. Every resource keeps the number the committed R.java gives it.
 * Usage: java tools/AndroidBuild.java <project dir>
 */
public class AndroidBuild {
    /**
     * Given to aapt2 link as -I, so references to android: resources and attributes resolve
     * against this platform APK.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.drabedex.master";
    /**
     * Passed as --custom-package, so the main R class is generated in this package; checkIds reads
     * R.java from the matching folder.
     */
    static final String R_PACKAGE = "com.branevan.game.business";
    /**
     * Matches top res folders with a -v30 to -v39 style qualifier, e.g. values-v31 or
     * drawable-night-v33; "values-v3" alone does not match, since a digit must follow the 3.
     */
    static final Pattern API_3X = Pattern.compile(".*-v3\\d.*");

    static Path base;
    static Path target;

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // An AAR counts as main only when it is in both lists; one only in aars-all.txt
        // contributes classes to test-classes and nothing else.
        Set<String> mainAars = readList(target.resolve("aars-main.txt"));
        Set<String> allAars = readList(target.resolve("aars-all.txt"));
        // The -R inputs go in this order: main AARs in list order, then the app's own archive
        // last. aapt2 lets later -R inputs overlay earlier ones, so app resources win over AAR
        // ones of the same name.
        List<String> rZips = new ArrayList<>();
        // A LinkedHashSet, so an AAR package seen twice is passed once, in first-seen order.
        Set<String> packages = new LinkedHashSet<>();
        for (String aar : allAars) {
            boolean main = mainAars.contains(aar);
            Path dir = unpack(Path.of(aar));
            copyClasses(dir, target.resolve(main ? "classes" : "test-classes"));
            // An AAR without a res/ folder gets no compiled archive and its package is not added,
            // so no R class is generated for it.
            if (!main || !Files.isDirectory(dir.resolve("res"))) {
                continue;
            }
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (pkg != null) {
                packages.add(pkg);
            }
            // The compiled archive is kept inside the unpacked folder and reused on later runs for
            // as long as target/aar exists.
            Path zip = dir.resolve("res.zip");
            if (!Files.exists(zip)) {
                Path res = dir.resolve("res-filtered");
                copyRes(dir.resolve("res"), res);
                run("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
            }
            rZips.add(zip.toString());
        }
        Path appZip = target.resolve("app-res.zip");
        // Unlike the AAR archives, the app's own resources are always recompiled.
        Files.deleteIfExists(appZip);
        run("aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", appZip.toString());
        rZips.add(appZip.toString());

        Map<String, String> committed = committedIds();
        Path ids = target.resolve("stable-ids.txt");
        StringBuilder sb = new StringBuilder();
        // Each line reads APP_PACKAGE:type/name = 0x........, e.g. layout/main with 2131296256 in
        // R.java becomes ...:layout/main = 0x7f090000.
        committed.forEach((name, id) -> sb.append(APP_PACKAGE).append(':').append(name).append(" = ").append(id).append('\n'));
        Files.writeString(ids, sb.toString());

        Path gen = target.resolve("generated-sources/r");
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("resources.ap_").toString(),
                "-I", FRAMEWORK, "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--auto-add-overlay", "--java", gen.toString(), "--custom-package", R_PACKAGE,
                "--stable-ids", ids.toString()));
        // --extra-packages makes link generate an R class for each AAR package. The packages are
        // joined with ':', and the option is left out when there are none.
        if (!packages.isEmpty()) {
            link.add("--extra-packages");
            link.add(String.join(":", packages));
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            link.add("-A");
            link.add(assets.toString());
        }
        for (String zip : rZips) {
            link.add("-R");
            link.add(zip);
        }
        run(link.toArray(new String[0]));
        // R_PACKAGE has its dots turned into slashes under gen to find the generated R.java.
        checkIds(committed, gen.resolve(R_PACKAGE.replace('.', '/') + "/R.java"));
    }

    /**
     * Reads the trimmed file and splits it on File.pathSeparator (':' on Unix). Blank parts are
     * dropped, and duplicates are kept once in first-seen order; a missing file gives an empty
     * set.
     */
    static Set<String> readList(Path file) throws IOException {
        Set<String> out = new LinkedHashSet<>();
        String text = Files.exists(file) ? Files.readString(file).trim() : "";
        for (String part : text.split(java.io.File.pathSeparator)) {
            if (!part.isBlank()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    static Path unpack(Path aar) throws IOException {
        Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        if (Files.isDirectory(dir)) {
            return dir;
        }
        Path tmp = Files.createDirectories(dir.resolveSibling(dir.getFileName() + ".tmp"));
        try (InputStream in = Files.newInputStream(aar)) {
            unzip(in, tmp);
        }
        Files.move(tmp, dir, StandardCopyOption.REPLACE_EXISTING);
        return dir;
    }

    static void copyClasses(Path dir, Path out) throws IOException {
        List<Path> jars = new ArrayList<>();
        jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            if (Files.exists(jar)) {
                try (InputStream in = Files.newInputStream(jar)) {
                    unzip(in, out);
                }
            }
        }
    }

    /**
     * Skips entries whose normalized path would leave out, e.g. "../x". Parent folders are created
     * for each file, since a zip need not list its folder entries.
     */
    static void unzip(InputStream in, Path out) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path p = out.resolve(e.getName()).normalize();
                if (!p.startsWith(out)) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(p);
                } else {
                    Files.createDirectories(p.getParent());
                    Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Copies an AAR's res/ without the API 30+ folders, with material's macros inlined. */
    static void copyRes(Path res, Path out) throws IOException {
        // First pass: gathers macros from every XML file, including those in skipped -v3x folders,
        // so a file can use a macro defined in another. If a name is defined twice, the definition
        // walked later wins.
        Map<String, String> macros = new LinkedHashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                if (f.toString().endsWith(".xml")) {
                    Matcher m = macro.matcher(Files.readString(f));
                    while (m.find()) {
                        macros.put(m.group(1), m.group(2).trim());
                    }
                }
            }
        }
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path rel = res.relativize(f);
                // Only the top folder name (rel.getName(0)) is tested, e.g. values-v31 for
                // values-v31/values.xml.
                if (API_3X.matcher(rel.getName(0).toString()).matches()) {
                    continue;
                }
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                if (f.toString().endsWith(".xml")) {
                    // framework-res.apk (API 29) has no android:lStar: a plain app attr keeps the styleable's field name
                    String text = macro.matcher(Files.readString(f)).replaceAll("")
                            .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                    for (Map.Entry<String, String> e : macros.entrySet()) {
                        // Replaces a reference only where it ends an element text or an attribute
                        // value, e.g. <item>@macro/m</item> with m = ?attr/x becomes
                        // <item>?attr/x</item>. The trailing < or " also stops macro "a" from
                        // matching the front of "@macro/ab".
                        text = text.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                                .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
                    }
                    Files.writeString(dest, text);
                } else {
                    Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Returns the first package="..." value, or null when the file is missing or has no such
     * attribute.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** type/name -> 0x id, from the committed R.java (styleables have no ids of their own). */
    static Map<String, String> committedIds() throws IOException {
        // Keys are type/name, and a repeated key keeps its first position but takes the last
        // value.
        Map<String, String> ids = new LinkedHashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        Pattern field = Pattern.compile("public static final int (\\w+) = (-?\\d+);");
        for (String line : Files.readAllLines(base.resolve("src/main/java/com/drabedex/master/R.java"))) {
            Matcher c = cls.matcher(line);
            if (c.find()) {
                // Styleable ints are attribute indexes, not resource ids, so the type is set to
                // null and its fields are skipped until the next class line.
                type = c.group(1).equals("styleable") ? null : c.group(1);
                continue;
            }
            Matcher f = field.matcher(line);
            if (type != null && f.find()) {
                // Only decimal values match the field pattern. %08x prints the int's
                // two's-complement bits, e.g. 2131296256 becomes 0x7f090000 and -1 becomes
                // 0xffffffff.
                ids.put(type + "/" + f.group(1), String.format("0x%08x", Integer.parseInt(f.group(2))));
            }
        }
        return ids;
    }

    /** Fails the build when a resource the project defines did not get its committed number. */
    static void checkIds(Map<String, String> committed, Path generated) throws IOException {
        Map<String, String> made = new LinkedHashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        // Matches final and non-final ints with lowercase hex values only; int[] styleable fields
        // do not match, because "int" must be followed by a space.
        Pattern field = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-f]+);");
        for (String line : Files.readAllLines(generated)) {
            Matcher c = cls.matcher(line);
            if (c.find()) {
                type = c.group(1);
                continue;
            }
            Matcher f = field.matcher(line);
            if (type != null && f.find()) {
                made.put(type + "/" + f.group(1), f.group(2));
            }
        }
        List<String> wrong = new ArrayList<>();
        // A committed name that link did not generate is ignored. The check is a text comparison,
        // so both sides must be 0x plus eight lowercase digits, the form committedIds writes. An
        // example of a listed line: layout/main is 0x7f0a0001, R.java holds 0x7f090000.
        committed.forEach((name, id) -> {
            String got = made.get(name);
            if (got != null && !got.equals(id)) {
                wrong.add(name + " is " + got + ", R.java holds " + id);
            }
        });
        if (!wrong.isEmpty()) {
            throw new IllegalStateException("resource numbers differ from R.java:\n" + String.join("\n", wrong));
        }
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        // inheritIO sends aapt2's output straight to the build log. A nonzero exit throws with the
        // subcommand and last argument, e.g. "failed: compile .../app-res.zip", so cmd must hold
        // at least two entries.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("failed: " + cmd[1] + " " + cmd[cmd.length - 1]);
        }
    }
}
