package model

/**
 * One installed app in the app manager list: its label, its size in bytes (cache, data and app
 * bytes, or the APK size) and its package name, with the user's check. Equality covers all four,
 * so a list lookup finds the row the adapter handed back.
 */
data class ApplicationCacheModel(
    val label: String,
    val cacheSize: Long,
    val packageName: String,
    var checked: Boolean = false
) {
    /** The size under the name the Java screens read. */
    val size: Long
        get() = cacheSize

    /** The check under the name the Java screens read. */
    val isSelected: Boolean
        get() = checked
}
