/*
 * Models one file found by the cleaners, built either through Companion.create from a MediaStore
 * row, which records the row id, or directly. The directory flag and extension stay mutable
 * because prepare re-reads them from disk after construction. create always sets directory to
 * false, so call prepare before relying on isDirectory. Selection lives in the CheckState the item
 * holds, so setSelected on getExtra() changes isSelected of the item. The empty placeholder holds
 * no CheckState at all.
 */
package id;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One file found on the storage: name, absolute path, last-modified time (ms), size in bytes,
 * directory flag and extension, plus the type and selection state in {@link CheckState}.
 * Items listed from the MediaStore keep their row id, which gives their content Uri.
 */
public final class FileItem {
    /**
     * Static holder for the factory, reached as FileItem.Companion.create(...).
     */
    public static final Companion Companion = new Companion(null);

    private final String name;
    private final String path;
    private final long lastModified;
    private final long size;
    private boolean directory;
    private String extension;
    private final CheckState extra;
    /**
     * -1 means the item is not backed by a MediaStore row. Only create sets a real id, and getUri
     * tests its sign.
     */
    private long id = -1;

    public FileItem(String name, String path, long lastModified, long size, boolean directory, String extension, CheckState extra) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(extension, "extension");
        this.name = name;
        this.path = path;
        this.lastModified = lastModified;
        this.size = size;
        this.directory = directory;
        this.extension = extension;
        this.extra = extra;
    }

    /**
     * A placeholder row for a category that found nothing: no path, no size and no selection part,
     * so it can never be selected or deleted.
     */
    public static FileItem empty() {
        return new FileItem("", "", 0L, 0L, false, "", null);
    }

    /**
     * Reads what the MediaStore row does not give from the disk: whether the path is a directory,
     * and the extension when none was set.
     */
    public final void prepare() {
        // Runs a disk check on every call. A path that no longer exists gives false, so a vanished
        // entry is treated as a plain file.
        this.directory = new File(this.path).isDirectory();
        // Directories keep an empty extension, and an extension already set is never overwritten.
        // Items from create already have one derived from the name.
        if (this.extension.isEmpty() && !this.directory) {
            this.extension = extensionOf(this.name);
        }
    }

    /**
     * The MediaStore content Uri of this file, or null when the item did not come from a MediaStore
     * row.
     */
    public final Uri getUri(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Any negative id counts as no row, not only -1.
        if (this.id < 0) {
            return null;
        }
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), this.id);
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * Returns the same path as getPath, under the second name some callers read.
     */
    public final String getFilePath() {
        return this.path;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final long getSize() {
        return this.size;
    }

    public final boolean isDirectory() {
        return this.directory;
    }

    public final CheckState getExtra() {
        return this.extra;
    }

    /** Selected when the selection part says so; the placeholder has none and never is. */
    public final boolean isSelected() {
        return this.extra != null && this.extra.isSelected();
    }

    private static String extensionOf(String name) {
        // lastIndexOf takes the final suffix: "a.tar.gz" gives "gz", "notes" gives "", ".hidden"
        // gives "hidden", and a trailing dot gives "".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    @Override
    public String toString() {
        return "FileItem(name=" + this.name + ", path=" + this.path + ", lastModified=" + this.lastModified + ", size=" + this.size + ", directory=" + this.directory + ", extension=" + this.extension + ", extra=" + this.extra + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds an item from a MediaStore row: the row id, name, path, date in ms and size, with the
         * type and media details in checkState. The extension comes from the name.
         */
        public final FileItem create(int type, long id, String name, String path, Long lastModified, Long size, Context context, CheckState checkState) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(context, "context");
            // Without a given state, a fresh unselected one with only the type is made. Every
            // created item can therefore be selected, unlike the placeholder.
            CheckState extra = checkState != null ? checkState : new CheckState(type, null, null, null, null);
            // A null date or size becomes 0. directory starts false until prepare checks the disk.
            FileItem item = new FileItem(name, path, lastModified != null ? lastModified : 0L, size != null ? size : 0L, false, extensionOf(name), extra);
            // Set after construction because the constructor takes no id. This is what makes
            // getUri return a Uri.
            item.id = id;
            return item;
        }
    }

    /**
     * The type and selection part of an item. Types: 0 audio, 1 video, 2 document, 3 image,
     * 4 other; the cleaners add 5 apk, 6 ad spam and 7 residual. Not selected unless set.
     */
    public static final class CheckState {
        private int type;
        private boolean selected;

        public CheckState(int type, AudioMetadata audioMetadata, VideoMetadata videoMetadata, ImageMetadata imageMetadata, Object documentMetadata, Object apkMetadata, boolean selected) {
            this.type = type;
            this.selected = selected;
        }

        public CheckState(int type, AudioMetadata audioMetadata, VideoMetadata videoMetadata, ImageMetadata imageMetadata, Object documentMetadata) {
            // Defaults apkMetadata to null and selected to false, the form create uses for its
            // fallback state.
            this(type, audioMetadata, videoMetadata, imageMetadata, documentMetadata, null, false);
        }

        // Bits 16, 32 and 64 of the mask give documentMetadata, apkMetadata and selected their
        // defaults (null, null, false).
        public CheckState(int type, AudioMetadata audioMetadata, VideoMetadata videoMetadata, ImageMetadata imageMetadata, Object documentMetadata, Object apkMetadata, boolean selected, int mask, DefaultConstructorMarker marker) {
            // For example, mask 64 with selected true still yields false, while mask 0 passes
            // every argument through unchanged.
            this(type, audioMetadata, videoMetadata, imageMetadata, (mask & 16) != 0 ? null : documentMetadata, (mask & 32) != 0 ? null : apkMetadata, (mask & 64) == 0 && selected);
        }

        public final int getType() {
            return this.type;
        }

        /**
         * The type can be changed after creation.
         */
        public final void setType(int type) {
            this.type = type;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            return "CheckState(type=" + this.type + ", selected=" + this.selected + ')';
        }
    }

    /** The audio details MediaFetcher reads from a row; nothing reads them back. */
    public static final class AudioMetadata {
        public AudioMetadata(String album, String artist, Long duration, Long albumId, Object albumArt, Long idInPlaylist, String playlist) {
        }
    }

    public static final class VideoMetadata {
        public VideoMetadata(Long duration, Integer width, Integer height) {
        }
    }

    public static final class ImageMetadata {
        public ImageMetadata(Integer width, Integer height) {
        }
    }
}
