/*
 * Record pairing a file path with a blur flag under an integer uid.
 */
package net.ralrilor.cleaner.file.database

import androidx.annotation.Keep

@Keep
data class BlurAnalysis(
    val uid: Int,
    val filePath: String,
    val isBlur: Boolean
) {
    /**
     * Takes only path and flag, setting uid to 0.
     */
    constructor(filePath: String, isBlur: Boolean) : this(
        0, filePath, isBlur
    )
}
