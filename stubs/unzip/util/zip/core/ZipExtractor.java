// Replacement for the zip helper library (not served by the reachable registries): hands on to zip4j.
package unzip.util.zip.core;

import net.lingala.zip4j.ZipFile;

import java.io.IOException;
import java.io.UncheckedIOException;

public class ZipExtractor {

    /** Unpacks every entry of the archive at zipPath into destination; an empty password means none. */
    public static void unzip(String zipPath, String destination, String password) {
        try (ZipFile zipFile = password.isEmpty() ? new ZipFile(zipPath) : new ZipFile(zipPath, password.toCharArray())) {
            zipFile.extractAll(destination);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
