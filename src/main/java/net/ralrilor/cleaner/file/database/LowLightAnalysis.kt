/*
 * Record pairing a file path with a low-light flag under an integer uid.
 */
package net.ralrilor.cleaner.file.database

import androidx.annotation.Keep

@Keep
data class LowLightAnalysis(
    val uid: Int,
    val filePath: String,
    val isLowLight: Boolean,
) {
    /**
     * Sets uid to 0.
     */
    constructor(filePath: String, isLowLight: Boolean) : this(
        0, filePath, isLowLight
    )
}
