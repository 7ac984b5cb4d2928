/*
 * Turns the AARs named in a class-path file into one merged classes directory plus per-AAR
 * resource folders. main walks the class path in order and opens each AAR as a zip. Each embedded
 * jar is streamed to mergeJar, which writes class files straight into the classes directory and
 * collects service files in a sorted map shared across every AAR. main writes that map only after
 * the last AAR, so each services file holds the lines of every jar. A later jar's file overwrites
 * an earlier one with the same path.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build tool: turns the AARs listed in a class-path file into a class path Maven can use.
 * Usage: java Unpack.java <classpath-file> <classes-dir> <aars-dir>
 * Each AAR's classes.jar and libs/*.jar are merged into classes-dir (META-INF/services files are
 * concatenated, manifests and signatures skipped); its AndroidManifest.xml, R.txt, res/ and assets/
 * go to aars-dir/<artifact-version>/.
 */
public class Unpack {
    public static void main(String[] args) throws IOException {
        String cp = Files.readString(Path.of(args[0])).trim();
        Path classes = Path.of(args[1]), aars = Path.of(args[2]);
        Map<String, ByteArrayOutputStream> services = new TreeMap<>();
        for (String aar : cp.split(File.pathSeparator)) {
            if (!aar.endsWith(".aar")) continue;
            // Only the trailing extension is cut, so "core-1.2.aar" gives the folder "core-1.2".
            String name = Path.of(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path out = aars.resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // The entry's stream is itself a jar, which mergeJar reads as a nested zip
                        // without extracting it first.
                        mergeJar(zip.getInputStream(e), classes, services);
                    } else if (n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/") || n.startsWith("assets/")) {
                        Path p = out.resolve(n);
                        Files.createDirectories(p.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        // Service files are written here, after all AARs, because any jar may add lines to the
        // same file.
        for (Map.Entry<String, ByteArrayOutputStream> s : services.entrySet()) {
            Path p = classes.resolve(s.getKey());
            Files.createDirectories(p.getParent());
            Files.write(p, s.getValue().toByteArray());
        }
    }

    static void mergeJar(InputStream jar, Path classes, Map<String, ByteArrayOutputStream> services) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // The pattern matches only files directly under META-INF, so META-INF/CERT.RSA is
            // skipped but META-INF/x/CERT.RSA is kept.
            if (e.isDirectory() || n.equalsIgnoreCase("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            // This reads only to the end of the current entry, not the whole jar.
            byte[] data = zin.readAllBytes();
            if (n.startsWith("META-INF/services/")) {
                ByteArrayOutputStream b = services.computeIfAbsent(n, k -> new ByteArrayOutputStream());
                b.write(data);
                // The newline stops a jar's last line from joining the next jar's first line when
                // the file has no trailing newline.
                b.write('\n');
                continue;
            }
            Path p = classes.resolve(n);
            Files.createDirectories(p.getParent());
            Files.write(p, data);
        }
    }
}
