/*
 * Stand-in for the EasyPermission library's PermissionAlertInfo (not served here), not the app's
 * code: the title and message of the alert shown when a permission is refused for good.
 */
package com.zyq.easypermission.bean;

public final class PermissionAlertInfo {
    private final String title;
    private final String message;

    public PermissionAlertInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
