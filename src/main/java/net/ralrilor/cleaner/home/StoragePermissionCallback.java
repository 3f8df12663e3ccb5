/*
 * EasyPermissionResult with no overrides, passed by checkFileAccess; retries come from
 * pendingAction, not from here.
 */
package net.ralrilor.cleaner.home;

import com.zyq.easypermission.EasyPermissionResult;

public final class StoragePermissionCallback extends EasyPermissionResult {
    StoragePermissionCallback() {
    }
}
