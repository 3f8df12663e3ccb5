/*
 * Holds one volume's storage figures; total, used, freeSize and percent are read-only values
 * derived from the constructor arguments.
 */
package storage

/**
 * Storage figures of one volume as HomeViewModel builds them: appsSize carries the used bytes and
 * freeSpace the bytes still usable; the total is their sum. Built with only storageClass and
 * usedPercentage, the byte figures stay null.
 */
data class StorageStats(
    val storageClass: Int,
    val usedPercentage: Long,
    val trashSize: Long? = null,
    val appsSize: Long? = null,
    val systemSize: Long? = null,
    val freeSpace: Long? = null,
) {
    val total: Long?
        get() = if (appsSize != null && freeSpace != null) appsSize + freeSpace else null

    val used: Long?
        get() = appsSize

    val freeSize: Long?
        get() = freeSpace

    val percent: Float
        get() = usedPercentage.toFloat()
}
