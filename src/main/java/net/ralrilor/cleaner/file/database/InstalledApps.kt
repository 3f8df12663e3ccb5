/*
 * Record linking a package name to its list of data directory paths.
 */
package net.ralrilor.cleaner.file.database

import androidx.annotation.Keep

@Keep
data class InstalledApps(
    val uid: Int,
    val packageName: String,
    val dataDirs: List<String>,
) {
    /**
     * Fills uid with 0.
     */
    constructor(packageName: String, dataDirs: List<String>) : this(0, packageName, dataDirs)
}
