/*
 * Record of face results for one file path: three boolean flags and a face count, under an integer
 * uid.
 */
package net.ralrilor.cleaner.file.database

import androidx.annotation.Keep

@Keep
data class ImageAnalysis(
    val uid: Int,
    val filePath: String,
    val isSad: Boolean,
    val isDistracted: Boolean,
    val isSleeping: Boolean,
    val faceCount: Int,
) {
    /**
     * Sets uid to 0, taking every other field in order.
     */
    constructor(filePath: String, isSad: Boolean, isDistracted: Boolean, isSleeping: Boolean, faceCount: Int): this(
        0, filePath, isSad, isDistracted, isSleeping, faceCount
    )
}
