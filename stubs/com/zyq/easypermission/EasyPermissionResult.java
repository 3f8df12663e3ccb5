/*
 * Stand-in for the EasyPermission library's EasyPermissionResult (not served here), not the app's
 * code: the answer to one request. Both methods do nothing unless a subclass overrides them.
 */
package com.zyq.easypermission;

import java.util.List;

public abstract class EasyPermissionResult {
    public EasyPermissionResult() {
    }

    /** Every permission of the request is granted. */
    public void onPermissionsAccess(int requestCode) {
    }

    /** Some permissions were refused; they are listed. */
    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
    }
}
