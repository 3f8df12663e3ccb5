/*
 * Stand-in for the phone's MediaStore (not the app's code): Robolectric has no media provider, so
 * the host registers this one under the "media" authority. It answers queries on any MediaStore
 * table with a row per file under the storage folder, in path order or the "column [ASC|DESC]"
 * order a query asks for, and deletes the files a delete names. Each file keeps the id it was
 * first given while the provider lives, so a delete by id removes that file or nothing.
 * Word-processor, spreadsheet and presentation files count as documents, as on a phone.
 */
package phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    private static File root;
    /** Ids handed out so far, by path. */
    private final Map<String, Long> ids = new HashMap<>();

    /** Points the stand-in at the phone's storage folder. */
    public static void setRoot(File folder) {
        root = folder;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private static List<File> files() {
        List<File> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                out.add(child);
            }
        }
    }

    private static String mimeType(File file) {
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime != null) {
            return mime;
        }
        switch (ext) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "pdf": return "application/pdf";
            case "txt": return "text/plain";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    private static int mediaType(String mime) {
        if (mime.startsWith("image/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        if (mime.startsWith("video/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        if (mime.startsWith("audio/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        if (mime.startsWith("text/") || mime.equals("application/pdf") || mime.equals("application/msword")
                || mime.startsWith("application/vnd.ms-")
                || mime.startsWith("application/vnd.openxmlformats-officedocument.")
                || mime.startsWith("application/vnd.oasis.opendocument.")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_DOCUMENT;
        }
        return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
    }

    private static Object column(String name, long id, File file, String mime) {
        switch (name) {
            case MediaStore.MediaColumns._ID: return id;
            case MediaStore.MediaColumns.DATA: return file.getAbsolutePath();
            case MediaStore.MediaColumns.DISPLAY_NAME: return file.getName();
            case MediaStore.MediaColumns.TITLE: {
                String fileName = file.getName();
                return fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName;
            }
            case MediaStore.MediaColumns.SIZE: return file.length();
            case MediaStore.MediaColumns.DATE_MODIFIED: return file.lastModified() / 1000;
            case MediaStore.MediaColumns.DATE_ADDED: return file.lastModified() / 1000;
            case MediaStore.MediaColumns.DATE_TAKEN: return file.lastModified();
            case MediaStore.MediaColumns.MIME_TYPE: return mime;
            case MediaStore.Files.FileColumns.MEDIA_TYPE: return mediaType(mime);
            case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: return file.getParentFile().getName();
            case MediaStore.MediaColumns.BUCKET_ID: return file.getParent().hashCode();
            // The absolute folder path, where MediaStore gives the path relative to the storage
            // volume, ending in a slash.
            case MediaStore.MediaColumns.RELATIVE_PATH: return file.getParent();
            // Always 0 here; MediaStore gives the media's real size in pixels and length.
            case MediaStore.MediaColumns.WIDTH: case MediaStore.MediaColumns.HEIGHT:
            case MediaStore.MediaColumns.DURATION: return 0;
            default: return null;
        }
    }

    /** Keeps the files that a query's uri asks for: an images, video or audio table, or all. */
    private static boolean inTable(Uri uri, String mime) {
        List<String> segments = uri.getPathSegments();
        if (segments.contains("images")) return mime.startsWith("image/");
        if (segments.contains("video")) return mime.startsWith("video/");
        if (segments.contains("audio")) return mime.startsWith("audio/");
        return true;
    }

    /** The file's id: handed out on first sight and kept while the provider lives. */
    private synchronized long idOf(File file) {
        return ids.computeIfAbsent(file.getAbsolutePath(), path -> ids.size() + 1L);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The selection and its arguments are ignored, so every file of the table comes back,
        // where MediaStore filters rows by them.
        String[] columns = projection != null ? projection : new String[] {
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.MIME_TYPE};
        List<File> files = new ArrayList<>();
        for (File file : files()) {
            if (inTable(uri, mimeType(file))) {
                files.add(file);
            }
        }
        // Only the first word as a column and a second ASC or DESC are read; MediaStore takes any
        // SQL ORDER BY, with several columns.
        String[] order = sortOrder == null ? new String[0] : sortOrder.trim().split("\\s+");
        if (order.length > 0) {
            @SuppressWarnings("unchecked")
            Comparator<File> byColumn = Comparator.comparing(
                    file -> (Comparable<Object>) column(order[0], idOf(file), file, mimeType(file)));
            files.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? byColumn.reversed() : byColumn);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : files) {
            long id = idOf(file);
            String mime = mimeType(file);
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                row[c] = column(columns[c], id, file, mime);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = 0;
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            long id = ContentUris.parseId(uri);
            for (Map.Entry<String, Long> entry : ids.entrySet()) {
                if (entry.getValue() == id && new File(entry.getKey()).delete()) {
                    deleted++;
                }
            }
        } else if (selectionArgs != null) {
            for (String path : selectionArgs) {
                if (new File(path).delete()) {
                    deleted++;
                }
            }
        }
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is added and null comes back, where MediaStore creates a row and returns its
        // uri.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing changes and 0 comes back, where MediaStore updates the matching rows.
        return 0;
    }
}
