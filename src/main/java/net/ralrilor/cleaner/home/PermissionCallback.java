package net.ralrilor.cleaner.home;

import oa.e_2;

/**
 * Overrides nothing. openPhotoClean passes it to withStoragePermission.
 */
public final class PermissionCallback extends e_2 {
    PermissionCallback() {
    }
}
