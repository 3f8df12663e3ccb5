/*
 * Both flags are combined with a bitwise or into one grant call, and @JvmStatic lets Java call
 * FileGrants.grant without going through INSTANCE.
 */
package files

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Grants the app itself read and write access to a uri of its FileProvider. */
object FileGrants {
    @JvmStatic
    fun grant(uri: Uri, context: Context) {
        context.grantUriPermission(
            context.packageName,
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
        )
    }
}
