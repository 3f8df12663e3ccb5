/*
 * EasyPermissionResult with no overrides; photo clean's retry relies on pendingAction rather than
 * on this callback.
 */
package net.ralrilor.cleaner.home;

import com.zyq.easypermission.EasyPermissionResult;

public final class PermissionCallback extends EasyPermissionResult {
    PermissionCallback() {
    }
}
