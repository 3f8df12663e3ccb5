/*
 * Removes files in two ways. By path, it walks the tree bottom-up and then has the media scanner
 * re-scan that path. By content Uri, it goes through the ContentResolver. The path route reports
 * failure by throwing, and the Uri route by its return value.
 */
package jd;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/** Deletes files by path, or through their content Uri. */
public final class FileDeleter {
    private FileDeleter() {
    }

    /**
     * Deletes the file or folder (with its contents) at path and tells the MediaStore. Throws when
     * it is still there afterwards.
     */
    public static void delete(Context context, String path) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        File file = new File(path);
        // Individual delete results are ignored. The exists check afterwards decides success, so a
        // folder left partly emptied still throws.
        deleteTree(file);
        if (file.exists()) {
            throw new IOException("Could not delete " + path);
        }
        // Reached only after a successful delete. The scan of the now-missing path lets the
        // MediaStore update its entry.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    private static void deleteTree(File file) {
        // listFiles is null for a plain file or an unreadable folder, which ends the recursion.
        // Children go first because a folder must be empty before it can be removed.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Deletes through the content resolver; returns whether a row went. */
    public static boolean deleteUri(Uri uri, Context context) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(context, "context");
        // delete returns the number of rows removed, so 0 maps to false.
        return context.getContentResolver().delete(uri, null, null) > 0;
    }
}
