package net.ralrilor.cleaner.home;

import oa.e_2;

/**
 * Overrides nothing. checkFileAccess passes it when media permission is missing.
 */
public final class StoragePermissionCallback extends e_2 {
    StoragePermissionCallback() {
    }
}
