/*
 * Starts the system uninstall flow from an activity and returns at once. Whether the user
 * confirmed is not known here; the caller learns it only from the removal broadcast.
 */
package jd

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Asks the system to uninstall a package: it opens the system's uninstall prompt for the
 * package: URI. The removal itself is reported by the PACKAGE_REMOVED broadcast.
 */
object PackageUninstaller {
    fun uninstall(packageName: String, activity: Activity) {
        val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName"))
        activity.startActivity(intent)
    }
}
