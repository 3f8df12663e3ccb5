/*
 * Checks and requests storage access in three layers: media read through ActivityCompat, storage
 * read and write through EasyPermission, and all-files access through a settings dialog on API
 * 30+. checkFileAccess chains them and returns true only when media permission and all-files
 * access are both held. None of the request methods waits for an answer, so callers get false and
 * must check again later.
 */
package net.ralrilor.cleaner.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.adolfodeveloper.deepcleaner.R;

import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionHelper;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import ui.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Permission helpers for home screens: media read, storage read and write, and all-files access on
 * API 30+. Result callbacks pass their arguments on to EasyPermissionHelper after super.
 */
public class BasePermissionActivity extends BaseActivity {
    public static final ConstructorMarker marker = new ConstructorMarker(null);

    private final boolean hasStoragePermission() {
        return EasyPermissionHelper.getInstance().hasPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Negative button of the all-files dialog. It only dismisses, so access stays ungranted and
     * checkFileAccess keeps returning false.
     */
    private static final void onCancelClick(BasePermissionActivity activity, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
    }

    private static final void onGrantClick(BasePermissionActivity activity, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // Opens the system all-files-access screen for this package. Any failure, such as no
            // activity handling that action, is swallowed and the dialog still closes.
            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION").setData(Uri.parse("package:" + activity.getPackageName()));
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(Settings.ACTION_M\u2026(\"package:$packageName\"))");
            activity.startActivity(intent);
        } catch (Exception e) {
        }
        dialog.cancel();
    }

    private final void requestStoragePermission(EasyPermissionResult easyPermissionResult) {
        // Asks for storage write and read together under request code 1024, and the given callback
        // receives the outcome.
        EasyPermission.build().mRequestCode(1024).mPerms("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").mAutoOpenAppDetails(true).mAlertInfo(new PermissionAlertInfo(getString(R.string.grant_permission), getString(R.string.grant_storage_read_permission))).mResult(easyPermissionResult).requestPermission();
    }

    public final boolean checkFileAccess() {
        // Media permission is checked first. When it is missing, both a platform request and an
        // EasyPermission storage request start, and the all-files dialog waits for a later call.
        if (!checkMediaPermission()) {
            withStoragePermission(new StoragePermissionCallback());
            return false;
        } else if (hasAllFilesAccess()) {
            return true;
        } else {
            requestAllFilesAccess();
            return false;
        }
    }

    public final boolean hasAllFilesAccess() {
        // Below API 30 all-files access does not exist, so it counts as held.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
    }

    public final boolean checkMediaPermission() {
        // API 33 split storage read into per-media permissions. Older versions therefore ask for
        // READ_EXTERNAL_STORAGE under code 13, and newer ones ask for video and images under code
        // 14.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!EasyPermissionHelper.getInstance().hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 13);
                return false;
            }
        } else if (!EasyPermissionHelper.getInstance().hasPermission("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES")) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}, 14);
            return false;
        }
        return true;
    }

    public final void requestAllFilesAccess() {
        // Re-checks the API level and the manager state, so a direct call on older versions, or
        // with access already held, shows nothing. The dialog is not cancelable, so one of its two
        // buttons must close it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            BasePermissionActivity activity = this;
            new AlertDialog.Builder(this).setMessage(R.string.grant_all_files_permission).setTitle(R.string.grant_permission).setNegativeButton(R.string.cancel, (dialog, which) -> onCancelClick(activity, dialog, which)).setPositiveButton(R.string.grant, (dialog, which) -> onGrantClick(activity, dialog, which)).setCancelable(false).show();
        }
    }

    public final void withStoragePermission(EasyPermissionResult easyPermissionResult) {
        Intrinsics.checkNotNullParameter(easyPermissionResult, "easyPermissionResult");
        // Does nothing when read permission is already held, so in that case the callback is not
        // used.
        if (!hasStoragePermission()) {
            requestStoragePermission(easyPermissionResult);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, and every result is passed on, including codes 13 and 14.
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
