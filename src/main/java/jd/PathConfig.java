/*
 * Holds fixed, read-only tables of folder chunks per feature, plus a checksum helper, in one
 * shared instance. Both maps are built once in the constructor and wrapped as unmodifiable views.
 * Iteration follows insertion order, cache then residual. Chunks are relative, with no leading
 * slash, ready to be joined under a root path.
 */
package jd;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The folders the cleaners look in, as path chunks below the storage root, per feature code:
 * 4 app cache, 5 residual files. Internal chunks are the app's own list, external
 * chunks the shared folders other apps leave data in. Also the SHA-256 checksum of file contents.
 */
public final class PathConfig {
    public static final PathConfig INSTANCE = new PathConfig();

    public static final int FEATURE_CACHE = 4;
    public static final int FEATURE_RESIDUAL = 5;

    private final Map<Integer, List<String>> internalPaths;
    private final Map<Integer, List<String>> externalPaths;

    private PathConfig() {
        // LinkedHashMap keeps the feature order stable when the maps are iterated.
        Map<Integer, List<String>> internal = new LinkedHashMap<>();
        internal.put(FEATURE_CACHE, Arrays.asList("Android/data", ".cache"));
        internal.put(FEATURE_RESIDUAL, Arrays.asList("Android/obb", "DCIM/.thumbnails", "Pictures/.thumbnails", "logs"));
        // The view makes put or remove throw UnsupportedOperationException.
        this.internalPaths = Collections.unmodifiableMap(internal);
        Map<Integer, List<String>> external = new LinkedHashMap<>();
        external.put(FEATURE_CACHE, Arrays.asList("Android/media"));
        external.put(FEATURE_RESIDUAL, Arrays.asList("backups", "Tencent"));
        this.externalPaths = Collections.unmodifiableMap(external);
    }

    public final Map<Integer, List<String>> getInternalPaths() {
        return this.internalPaths;
    }

    public final Map<Integer, List<String>> getExternalPaths() {
        return this.externalPaths;
    }

    /** The lower-case hex SHA-256 of everything the stream holds; the stream is closed. */
    public final String computeChecksum(InputStream input) throws IOException {
        MessageDigest digest;
        try {
            // Every Java platform must provide SHA-256, so the checked exception is rethrown
            // unchecked instead of being declared.
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // try-with-resources closes the caller's stream even when a read throws.
        try (InputStream in = input) {
            byte[] buffer = new byte[8192];
            int read;
            // Reads in 8 KiB chunks, so a large file is never held in memory. Only the bytes
            // actually read go into the digest.
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x keeps leading zeros and prints the signed byte as unsigned: -1 gives ff and 10
            // gives 0a. The result is always 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
