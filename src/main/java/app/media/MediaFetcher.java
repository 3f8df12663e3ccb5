/*
 * Reads every row of the external MediaStore files collection and turns each row that has a file
 * path into a FileItem. queryMedia walks the cursor, and one ColumnIndexes object caches column
 * positions across all rows. resolveColumnIndexes fills in positions on demand for a type code.
 * buildItem reads id, name, modification time and size, falling back to the file on disk when a
 * column is missing. It then maps the row's MediaStore type to an app type code, and readMetadata
 * reads the per-type fields. A static block also collects the canonical paths of the alarm,
 * notification and ringtone public directories.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import logging.Logger;

import id.FileItem;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFetcher {
    /**
     * Shared entry point; the marker argument is ignored, so passing null is fine.
     */
    public static final MediaLoader loader = new MediaLoader(null);
    /**
     * Filled once during class initialization with three canonical directory paths.
     */
    private static final ArrayList<String> excludedDirs;

    static {
        try {
            String[] elements = new String[]{
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS).getCanonicalPath(),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS).getCanonicalPath(),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getCanonicalPath()
            };
            excludedDirs = CollectionsKt.arrayListOf(elements);
        } catch (Throwable e) {
            // getCanonicalPath can throw an IOException; any throwable is rethrown unwrapped, so
            // class initialization fails. sneakyThrow never returns normally, and the throw
            // keyword only ends this path so that excludedDirs needs no assignment here.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original throwable is thrown as is;
        // the RuntimeException return type exists only to allow writing throw at the call site.
        throw (T) thrown;
    }

    public static final class MediaLoader {
        private MediaLoader() {
        }

        /**
         * Delegates to the private constructor; the marker is never read.
         */
        public MediaLoader(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rejects a null context with an exception, then returns one FileItem for each row whose
         * path is non-null, or an empty list when the query yields nothing.
         */
        public final ArrayList<FileItem> loadMedia(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // 4: any type, resolved per row from the media type column
            return queryMedia(context, 4);
        }

        private final ArrayList<FileItem> queryMedia(final Context context, final int type) {
            ArrayList<FileItem> mediaItems = new ArrayList<>();

            // Requests common, audio, video and image columns together, so a single cursor can
            // serve every media type; "album_id", "width" and "height" are given as raw column
            // names.
            String[] projection = {
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.TITLE,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.DURATION,
                    MediaStore.Files.FileColumns.ALBUM,
                    MediaStore.Files.FileColumns.ARTIST,
                    "album_id",
                    "width",
                    "height"
            };

            // No selection, arguments or sort order, so every row of the collection is returned in
            // the provider's default order.
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Files.getContentUri("external"),
                    projection,
                    null,
                    null,
                    null
            );
            // ContentResolver.query may return null; a fresh empty list is returned then, and
            // there is no cursor to close.
            if (cursor == null) {
                return new ArrayList<>();
            }

            // An empty cursor skips the loop but still reaches close below.
            if ((cursor.getCount() > 0) && cursor.moveToFirst()) {
                // -1 marks the DATA position as not yet looked up; once it is found it is kept for
                // later rows.
                int pathIdx = -1;
                ColumnIndexes ci = new ColumnIndexes();

                // The column indexes are obtained only once
                do {
                    // Logs each row's path before any check; getColumnIndexOrThrow throws if the
                    // cursor has no DATA column.
                    Logger.INSTANCE.tag("path").log(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                    if (pathIdx == -1) {
                        pathIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA); // file absolute path
                    }
                    // Rows without a path are skipped, so they produce no item and no index
                    // lookups.
                    if ((pathIdx >= 0) && (cursor.getString(pathIdx) != null)) {
                        // Indexes are resolved for the requested type. buildItem may then switch
                        // to the row's own media type and resolves that type's indexes too.
                        resolveColumnIndexes(cursor, type, ci);
                        // The same ColumnIndexes is passed for every row, so positions resolved
                        // for earlier rows are reused.
                        FileItem item = buildItem(context, pathIdx, cursor, ci, type);
                        mediaItems.add(item);
                        // prepare runs on each item after it is already in the list.
                        item.prepare();
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();

            return mediaItems;
        }


        /**
         * Builds one item from the current cursor row. A File for the path is created lazily, only
         * when a needed column is missing, and it is shared by the later fallbacks. type starts as
         * the requested code and becomes the row's own type when the media type column exists.
         */
        private final FileItem buildItem(final Context context, final int pathIdx, final Cursor cursor, final ColumnIndexes columnIndexes, int type) {
            String path = cursor.getString(pathIdx);
            String name;
            Long lastModified;
            Long size;
            // id is -1 when the _ID column is missing.
            long id = columnIndexes.getCommonIdIdx() >= 0 ? cursor.getLong(columnIndexes.getCommonIdIdx()) : -1;
            File file;
            // Name order: DISPLAY_NAME, then TITLE, then the last path segment; for example, a
            // path /x/song.mp3 with both columns null gives "song.mp3".
            if (columnIndexes.getCommonNameIdx() >= 0) {
                name = cursor.getString(columnIndexes.getCommonNameIdx());
                if ((name == null) && (columnIndexes.getCommonTitleIdx() >= 0)) {
                    name = cursor.getString(columnIndexes.getCommonTitleIdx());
                }
                if (name == null) {
                    file = new File(path);
                    name = file.getName();
                } else {
                    // A null file here means no File was needed yet; the branches below create one
                    // only if they must.
                    file = null;
                }
            } else {
                file = new File(path);
                name = file.getName();
            }
            // DATE_MODIFIED holds seconds, and the product gives milliseconds to match
            // File.lastModified; for example, 5 becomes 5000.
            if (columnIndexes.getCommonLastModifiedIdx() >= 0) {
                // Seconds to milliseconds
                lastModified = cursor.getLong(columnIndexes.getCommonLastModifiedIdx()) * 1000;
            } else {
                if (file == null) {
                    file = new File(path);
                }
                // File.lastModified returns 0 when the file doesn't exist or can't be read.
                lastModified = file.lastModified();
            }
            if (columnIndexes.getCommonSizeIdx() >= 0) {
                size = cursor.getLong(columnIndexes.getCommonSizeIdx());
            } else {
                // File.length likewise returns 0 for a missing file.
                size = (file == null ? new File(path) : file).length();
            }
            // Without a media type column, type stays as passed in (4 from loadMedia), and
            // readMetadata then builds no metadata.
            if (columnIndexes.getMediaTypeIdx() >= 0) {
                // The row's own media type replaces the requested one
                type = mapMediaType(cursor.getInt(columnIndexes.getMediaTypeIdx()));
                // Resolves the positions for the row's own type before readMetadata reads them;
                // for example, a video row maps to 1 and gets its width, height and duration
                // positions here.
                resolveColumnIndexes(cursor, type, columnIndexes);
            }
            // queryMedia only calls this for rows whose path is non-null at the same index, so
            // this check passes.
            Intrinsics.checkNotNullExpressionValue(path, "path");
            FileItem item = FileItem.Companion.create(
                    type,
                    id,
                    name,
                    path,
                    lastModified,
                    size,
                    context,
                    readMetadata(cursor, type, columnIndexes)
            );
            return item;
        }

        /**
         * Maps MediaStore media types to app codes: image 3, video 1, audio 0, document 2, and
         * none or any unknown value 4.
         */
        private final int mapMediaType(final int type) {
            switch (type) {
                case MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE:
                    return 3;
                case MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO:
                    return 1;
                case MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO:
                    return 0;
                case MediaStore.Files.FileColumns.MEDIA_TYPE_DOCUMENT:
                    return 2;
                case MediaStore.Files.FileColumns.MEDIA_TYPE_NONE:
                default:
                    return 4;
            }
        }

        /**
         * Mutable cache of cursor column positions shared by all rows of one query; each field
         * holds a position or -1 when it is not resolved or the column is absent.
         */
        public static final class ColumnIndexes {
            /**
             * -1 means isn't available for the given file type
             */
            private int audioIdInPlaylistIdx;
            private int audioDurationIdx;
            private int audioAlbumIdx;
            private int audioArtistIdx;
            private int audioAlbumIdIdx;
            private int videoWidthIdx;
            private int videoHeightIdx;
            private int videoDurationIdx;
            private int imgWidthIdx;
            private int imgHeightIdx;
            private int mediaTypeIdx;
            private int commonIdIdx;
            private int commonNameIdx;
            private int commonTitleIdx;
            private int commonLastModifiedIdx;
            private int commonSizeIdx;

            /**
             * The mask 65535 sets each of the 16 low bits, 1 through 32768, so every index starts
             * at -1 and is resolved on demand.
             */
            public ColumnIndexes() {
                this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 65535, null);
            }

            public ColumnIndexes(int audioIdInPlaylist, int audioDurationIdx, int audioAlbumIdx, int audioArtistIdx, int audioAlbumIdIdx, int videoWidthIdx, int videoHeightIdx, int videoDurationIdx, int imgWidthIdx, int imgHeightIdx, int mediaTypeIdx, int commonIdIdx, int commonNameIdx, int commonTitleIdx, int commonLastModifiedIdx, int commonSizeIdx) {
                this.audioIdInPlaylistIdx = audioIdInPlaylist;
                this.audioDurationIdx = audioDurationIdx;
                this.audioAlbumIdx = audioAlbumIdx;
                this.audioArtistIdx = audioArtistIdx;
                this.audioAlbumIdIdx = audioAlbumIdIdx;
                this.videoWidthIdx = videoWidthIdx;
                this.videoHeightIdx = videoHeightIdx;
                this.videoDurationIdx = videoDurationIdx;
                this.imgWidthIdx = imgWidthIdx;
                this.imgHeightIdx = imgHeightIdx;
                this.mediaTypeIdx = mediaTypeIdx;
                this.commonIdIdx = commonIdIdx;
                this.commonNameIdx = commonNameIdx;
                this.commonTitleIdx = commonTitleIdx;
                this.commonLastModifiedIdx = commonLastModifiedIdx;
                this.commonSizeIdx = commonSizeIdx;
            }

            /**
             * Each mask bit, from 1 for the first index up to 32768 for the last, replaces the
             * matching argument with -1. For example, a mask of 3 sets audioIdInPlaylistIdx and
             * audioDurationIdx to -1 and keeps the others. The marker is ignored.
             */
            public ColumnIndexes(int audioIdInPlaylist, int audioDurationIdx, int audioAlbumIdx, int audioArtistIdx, int audioAlbumIdIdx, int videoWidthIdx, int videoHeightIdx, int videoDurationIdx, int imgWidthIdx, int imgHeightIdx, int mediaTypeIdx, int commonIdIdx, int commonNameIdx, int commonTitleIdx, int commonLastModifiedIdx, int commonSizeIdx, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? -1 : audioIdInPlaylist, (mask & 2) != 0 ? -1 : audioDurationIdx, (mask & 4) != 0 ? -1 : audioAlbumIdx, (mask & 8) != 0 ? -1 : audioArtistIdx, (mask & 16) != 0 ? -1 : audioAlbumIdIdx, (mask & 32) != 0 ? -1 : videoWidthIdx, (mask & 64) != 0 ? -1 : videoHeightIdx, (mask & 128) != 0 ? -1 : videoDurationIdx, (mask & 256) != 0 ? -1 : imgWidthIdx, (mask & 512) != 0 ? -1 : imgHeightIdx, (mask & 1024) != 0 ? -1 : mediaTypeIdx, (mask & 2048) != 0 ? -1 : commonIdIdx, (mask & 4096) != 0 ? -1 : commonNameIdx, (mask & 8192) != 0 ? -1 : commonTitleIdx, (mask & 16384) != 0 ? -1 : commonLastModifiedIdx, (mask & 32768) != 0 ? -1 : commonSizeIdx);
            }

            public final int getAudioAlbumIdIdx() {
                return this.audioAlbumIdIdx;
            }

            public final int getAudioAlbumIdx() {
                return this.audioAlbumIdx;
            }

            public final int getAudioArtistIdx() {
                return this.audioArtistIdx;
            }

            public final int getAudioDurationIdx() {
                return this.audioDurationIdx;
            }

            public final int getAudioIdInPlaylistIdx() {
                return this.audioIdInPlaylistIdx;
            }

            public final int getCommonIdIdx() {
                return this.commonIdIdx;
            }

            public final int getCommonLastModifiedIdx() {
                return this.commonLastModifiedIdx;
            }

            public final int getCommonNameIdx() {
                return this.commonNameIdx;
            }

            public final int getCommonSizeIdx() {
                return this.commonSizeIdx;
            }

            public final int getCommonTitleIdx() {
                return this.commonTitleIdx;
            }

            public final int getImgHeightIdx() {
                return this.imgHeightIdx;
            }

            public final int getImgWidthIdx() {
                return this.imgWidthIdx;
            }

            public final int getMediaTypeIdx() {
                return this.mediaTypeIdx;
            }

            public final int getVideoDurationIdx() {
                return this.videoDurationIdx;
            }

            public final int getVideoHeightIdx() {
                return this.videoHeightIdx;
            }

            public final int getVideoWidthIdx() {
                return this.videoWidthIdx;
            }

            public final void setAudioAlbumIdIdx(int i) {
                this.audioAlbumIdIdx = i;
            }

            public final void setAudioAlbumIdx(int i) {
                this.audioAlbumIdx = i;
            }

            public final void setAudioArtistIdx(int i) {
                this.audioArtistIdx = i;
            }

            public final void setAudioDurationIdx(int i) {
                this.audioDurationIdx = i;
            }

            public final void setCommonIdIdx(int i) {
                this.commonIdIdx = i;
            }

            public final void setCommonLastModifiedIdx(int i) {
                this.commonLastModifiedIdx = i;
            }

            public final void setCommonNameIdx(int i) {
                this.commonNameIdx = i;
            }

            public final void setCommonSizeIdx(int i) {
                this.commonSizeIdx = i;
            }

            public final void setCommonTitleIdx(int i) {
                this.commonTitleIdx = i;
            }

            public final void setImgHeightIdx(int i) {
                this.imgHeightIdx = i;
            }

            public final void setImgWidthIdx(int i) {
                this.imgWidthIdx = i;
            }

            public final void setMediaTypeIdx(int i) {
                this.mediaTypeIdx = i;
            }

            public final void setVideoDurationIdx(int i) {
                this.videoDurationIdx = i;
            }

            public final void setVideoHeightIdx(int i) {
                this.videoHeightIdx = i;
            }

            public final void setVideoWidthIdx(int i) {
                this.videoWidthIdx = i;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ColumnIndexes)) {
                    return false;
                }
                ColumnIndexes columnIndexes = (ColumnIndexes) obj;
                // Two instances are equal when all sixteen positions match.
                return this.audioIdInPlaylistIdx == columnIndexes.audioIdInPlaylistIdx && this.audioDurationIdx == columnIndexes.audioDurationIdx && this.audioAlbumIdx == columnIndexes.audioAlbumIdx && this.audioArtistIdx == columnIndexes.audioArtistIdx && this.audioAlbumIdIdx == columnIndexes.audioAlbumIdIdx && this.videoWidthIdx == columnIndexes.videoWidthIdx && this.videoHeightIdx == columnIndexes.videoHeightIdx && this.videoDurationIdx == columnIndexes.videoDurationIdx && this.imgWidthIdx == columnIndexes.imgWidthIdx && this.imgHeightIdx == columnIndexes.imgHeightIdx && this.mediaTypeIdx == columnIndexes.mediaTypeIdx && this.commonIdIdx == columnIndexes.commonIdIdx && this.commonNameIdx == columnIndexes.commonNameIdx && this.commonTitleIdx == columnIndexes.commonTitleIdx && this.commonLastModifiedIdx == columnIndexes.commonLastModifiedIdx && this.commonSizeIdx == columnIndexes.commonSizeIdx;
            }

            @Override
            public int hashCode() {
                // Folds all sixteen positions in field order with a multiplier of 31, consistent
                // with equals.
                return ((((((((((((((Integer.hashCode(this.audioIdInPlaylistIdx) * 31 + Integer.hashCode(this.audioDurationIdx)) * 31
                        + Integer.hashCode(this.audioAlbumIdx)) * 31 + Integer.hashCode(this.audioArtistIdx)) * 31
                        + Integer.hashCode(this.audioAlbumIdIdx)) * 31 + Integer.hashCode(this.videoWidthIdx)) * 31
                        + Integer.hashCode(this.videoHeightIdx)) * 31 + Integer.hashCode(this.videoDurationIdx)) * 31
                        + Integer.hashCode(this.imgWidthIdx)) * 31 + Integer.hashCode(this.imgHeightIdx)) * 31
                        + Integer.hashCode(this.mediaTypeIdx)) * 31 + Integer.hashCode(this.commonIdIdx)) * 31
                        + Integer.hashCode(this.commonNameIdx)) * 31 + Integer.hashCode(this.commonTitleIdx)) * 31
                        + Integer.hashCode(this.commonLastModifiedIdx)) * 31 + Integer.hashCode(this.commonSizeIdx);
            }

            @Override
            public String toString() {
                return "MediaColumnIdxValues(audioIdInPlaylist=" + this.audioIdInPlaylistIdx + ", audioDurationIdx=" + this.audioDurationIdx + ", audioAlbumIdx=" + this.audioAlbumIdx + ", audioArtistIdx=" + this.audioArtistIdx + ", audioAlbumIdIdx=" + this.audioAlbumIdIdx + ", videoWidthIdx=" + this.videoWidthIdx + ", videoHeightIdx=" + this.videoHeightIdx + ", videoDurationIdx=" + this.videoDurationIdx + ", imgWidthIdx=" + this.imgWidthIdx + ", imgHeightIdx=" + this.imgHeightIdx + ", mediaTypeIdx=" + this.mediaTypeIdx + ", commonIdIdx=" + this.commonIdIdx + ", commonNameIdx=" + this.commonNameIdx + ", commonTitleIdx=" + this.commonTitleIdx + ", commonLastModifiedIdx=" + this.commonLastModifiedIdx + ", commonSizeIdx=" + this.commonSizeIdx + ")";
            }
        }

        // Types: 0 audio, 1 video, 3 image; any other type reads the media type column
        private final void resolveColumnIndexes(final Cursor cursor, final int type, final ColumnIndexes columnIndexes) {
            // Only fields still at -1 are looked up, so a found position is kept for later rows.
            // getColumnIndex returns -1 for an absent column, so that column is looked up again on
            // each call.
            if (type != 0) {
                if (type != 1) {
                    if (type != 3) {
                        // Types 2 and 4, and any other code not handled above, only resolve the
                        // media type column.
                        if (columnIndexes.getMediaTypeIdx() == -1) {
                            columnIndexes.setMediaTypeIdx(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE));
                        }
                    } else {
                        // Images and videos read the same "width" and "height" columns but store
                        // the positions in separate fields, so each type resolves its own.
                        if (columnIndexes.getImgWidthIdx() == -1) {
                            columnIndexes.setImgWidthIdx(cursor.getColumnIndex("width"));
                        }
                        if (columnIndexes.getImgHeightIdx() == -1) {
                            columnIndexes.setImgHeightIdx(cursor.getColumnIndex("height"));
                        }
                    }
                } else {
                    if (columnIndexes.getVideoWidthIdx() == -1) {
                        columnIndexes.setVideoWidthIdx(cursor.getColumnIndex("width"));
                    }
                    if (columnIndexes.getVideoHeightIdx() == -1) {
                        columnIndexes.setVideoHeightIdx(cursor.getColumnIndex("height"));
                    }
                    if (columnIndexes.getVideoDurationIdx() == -1) {
                        columnIndexes.setVideoDurationIdx(cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION));
                    }
                }
            } else {
                if (columnIndexes.getAudioDurationIdx() == -1) {
                    columnIndexes.setAudioDurationIdx(cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION));
                }
                if (columnIndexes.getAudioAlbumIdx() == -1) {
                    columnIndexes.setAudioAlbumIdx(cursor.getColumnIndex(MediaStore.Files.FileColumns.ALBUM));
                }
                if (columnIndexes.getAudioArtistIdx() == -1) {
                    columnIndexes.setAudioArtistIdx(cursor.getColumnIndex(MediaStore.Files.FileColumns.ARTIST));
                }
                if (columnIndexes.getAudioAlbumIdIdx() == -1) {
                    columnIndexes.setAudioAlbumIdIdx(cursor.getColumnIndex("album_id"));
                }
            }
            // The common columns are resolved whatever the type.
            if (columnIndexes.getCommonIdIdx() == -1) {
                columnIndexes.setCommonIdIdx(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
            }
            if (columnIndexes.getCommonNameIdx() == -1) {
                columnIndexes.setCommonNameIdx(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
            }
            if (columnIndexes.getCommonTitleIdx() == -1) {
                columnIndexes.setCommonTitleIdx(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
            }
            if (columnIndexes.getCommonLastModifiedIdx() == -1) {
                columnIndexes.setCommonLastModifiedIdx(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));
            }
            if (columnIndexes.getCommonSizeIdx() == -1) {
                columnIndexes.setCommonSizeIdx(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
            }
        }

        /**
         * Builds at most one metadata object, chosen by type: audio for 0, video for 1, image for
         * 3, and none for any other code. Fields whose position is -1 stay null. Any exception
         * while reading is logged with the type in its tag, and all metadata falls back to null,
         * so the item is still created.
         */
        private final FileItem.CheckState readMetadata(final Cursor cursor, final int type, final ColumnIndexes columnIndexes) {
            FileItem.AudioMetadata audioMetadata = null;
            FileItem.VideoMetadata videoMetadata = null;
            FileItem.ImageMetadata imageMetadata = null;
            try {
                if (type == 0) {
                    Long duration = (columnIndexes.getAudioDurationIdx() >= 0) ? cursor.getLong(columnIndexes.getAudioDurationIdx()) : null;
                    String album = (columnIndexes.getAudioAlbumIdx() >= 0) ? cursor.getString(columnIndexes.getAudioAlbumIdx()) : null;
                    String artist = (columnIndexes.getAudioArtistIdx() >= 0) ? cursor.getString(columnIndexes.getAudioArtistIdx()) : null;
                    Long albumId = (columnIndexes.getAudioAlbumIdIdx() >= 0) ? cursor.getLong(columnIndexes.getAudioAlbumIdIdx()) : null;
                    // No setter exists for audioIdInPlaylistIdx and resolveColumnIndexes never
                    // changes it, so with the no-arg ColumnIndexes it stays -1 and idInPlaylist is
                    // null.
                    Long idInPlaylist = (columnIndexes.getAudioIdInPlaylistIdx() >= 0) ? cursor.getLong(columnIndexes.getAudioIdInPlaylistIdx()) : null;
                    audioMetadata = new FileItem.AudioMetadata(album, artist, duration, albumId, null, idInPlaylist, null);
                } else if (type == 1) {
                    Integer width = (columnIndexes.getVideoWidthIdx() >= 0) ? cursor.getInt(columnIndexes.getVideoWidthIdx()) : null;
                    Integer height = (columnIndexes.getVideoHeightIdx() >= 0) ? cursor.getInt(columnIndexes.getVideoHeightIdx()) : null;
                    Long duration = (columnIndexes.getVideoDurationIdx() >= 0) ? cursor.getLong(columnIndexes.getVideoDurationIdx()) : null;
                    videoMetadata = new FileItem.VideoMetadata(duration, width, height);
                } else if (type == 3) {
                    Integer width = (columnIndexes.getImgWidthIdx() >= 0) ? cursor.getInt(columnIndexes.getImgWidthIdx()) : null;
                    Integer height = (columnIndexes.getImgHeightIdx() >= 0) ? cursor.getInt(columnIndexes.getImgHeightIdx()) : null;
                    imageMetadata = new FileItem.ImageMetadata(width, height);
                }
            } catch (Exception exc) {
                Logger.INSTANCE.tag("Error while fetching metadata for " + type).error(exc);
                audioMetadata = null;
                videoMetadata = null;
                imageMetadata = null;
            }
            // Carries the final type and whichever metadata was read; the remaining arguments are
            // fixed values.
            return new FileItem.CheckState(
                    type,
                    audioMetadata,
                    videoMetadata,
                    imageMetadata,
                    null,
                    null,
                    false,
                    112,
                    null
            );
        }
    }
}
