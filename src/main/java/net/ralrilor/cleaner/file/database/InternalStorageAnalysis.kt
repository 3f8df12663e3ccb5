/*
 * Record describing one storage entry by checksum, its list of file paths, empty, junk, directory
 * and media-store flags, and a depth.
 */
package net.ralrilor.cleaner.file.database

import androidx.annotation.Keep

@Keep
data class InternalStorageAnalysis(
    val uid: Int,
    val checksum: String,
    val files: List<String>,
    val isEmpty: Boolean,
    val isJunk: Boolean,
    val isDirectory: Boolean,
    val isMediaStore: Boolean,
    val depth: Int,
) {
    /**
     * Passes filesPath on as files and sets uid to 0.
     */
    constructor(
        checksum: String,
        filesPath: List<String>,
        isEmpty: Boolean,
        isJunk: Boolean,
        isDirectory: Boolean,
        isMediaStore: Boolean,
        depth: Int,
    ) : this(0, checksum, filesPath, isEmpty, isJunk, isDirectory, isMediaStore, depth)
}
