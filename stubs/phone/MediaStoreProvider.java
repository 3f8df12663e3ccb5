/*
 * Stand-in for the phone's MediaStore (not the app's code): Robolectric has no media provider, so
 * the host registers this one under the "media" authority. It answers queries on any MediaStore
 * table with a row per file under the storage folder, and deletes the files a delete names.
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
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    private static File root;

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
        if (mime.startsWith("text/") || mime.equals("application/pdf")) {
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
                String n = file.getName();
                return n.contains(".") ? n.substring(0, n.lastIndexOf('.')) : n;
            }
            case MediaStore.MediaColumns.SIZE: return file.length();
            case MediaStore.MediaColumns.DATE_MODIFIED: return file.lastModified() / 1000;
            case MediaStore.MediaColumns.DATE_ADDED: return file.lastModified() / 1000;
            case MediaStore.MediaColumns.DATE_TAKEN: return file.lastModified();
            case MediaStore.MediaColumns.MIME_TYPE: return mime;
            case MediaStore.Files.FileColumns.MEDIA_TYPE: return mediaType(mime);
            case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: return file.getParentFile().getName();
            case MediaStore.MediaColumns.BUCKET_ID: return file.getParent().hashCode();
            case MediaStore.MediaColumns.RELATIVE_PATH: return file.getParent();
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

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[] {
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.MIME_TYPE};
        MatrixCursor cursor = new MatrixCursor(columns);
        List<File> files = files();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            String mime = mimeType(file);
            if (!inTable(uri, mime)) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                row[c] = column(columns[c], i + 1, file, mime);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<File> files = files();
        int deleted = 0;
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            int index = (int) ContentUris.parseId(uri) - 1;
            if (index >= 0 && index < files.size() && files.get(index).delete()) {
                deleted++;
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
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
