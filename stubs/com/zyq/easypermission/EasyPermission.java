/*
 * Stand-in for the EasyPermission library's request builder (not served here), not the app's code.
 * Only the members the app calls: it collects one request and hands it to EasyPermissionHelper.
 */
package com.zyq.easypermission;

import com.zyq.easypermission.bean.PermissionAlertInfo;

public final class EasyPermission {
    int requestCode;
    String[] perms = new String[0];
    boolean autoOpenAppDetails;
    PermissionAlertInfo alertInfo;
    EasyPermissionResult result;

    private EasyPermission() {
    }

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission mPerms(String... perms) {
        this.perms = perms;
        return this;
    }

    /** When true, a permission refused for good leads to the alert and then the app's settings page. */
    public EasyPermission mAutoOpenAppDetails(boolean autoOpenAppDetails) {
        this.autoOpenAppDetails = autoOpenAppDetails;
        return this;
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        this.result = result;
        return this;
    }

    public void requestPermission() {
        EasyPermissionHelper.getInstance().request(this);
    }
}
