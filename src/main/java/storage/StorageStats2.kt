package storage

/**
 * Storage figures of one volume as HomeViewModel builds them: trashSize and appsSize carry the used
 * bytes, systemSize the bytes still usable and freeSpace the volume's total bytes. The getters read
 * them back under what they mean. Built with only storageClass and usedPercentage, the byte figures
 * stay null.
 */
data class StorageStats2(
    val storageClass: Int,
    val usedPercentage: Long,
    val trashSize: Long? = null,
    val appsSize: Long? = null,
    val systemSize: Long? = null,
    val freeSpace: Long? = null,
) {
    val total: Long?
        get() = freeSpace

    val used: Long?
        get() = trashSize

    val freeSize: Long?
        get() = systemSize

    val percent: Float
        get() = usedPercentage.toFloat()
}
