/*
 * Stand-in for the EasyPermission library's EasyPermissionHelper (not served here), not the app's
 * code. Only the members the app calls. It checks permissions against the application, asks the
 * activity in front for the missing ones, and reports the answers to the request's result. Like the
 * library it finds the application itself and follows which activity is in front.
 */
package com.zyq.easypermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class EasyPermissionHelper {
    /** Request code of the app's settings page opened after a refusal for good. */
    private static final int SETTINGS_REQUEST_OFFSET = 0x4000;
    private static EasyPermissionHelper instance;

    private final Application application;
    private final SparseArray<EasyPermission> pending = new SparseArray<>();
    private WeakReference<Activity> front = new WeakReference<>(null);

    private EasyPermissionHelper(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                front = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                front = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                front = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (front.get() == activity) {
                    front = new WeakReference<>(null);
                }
            }
        });
    }

    public static synchronized EasyPermissionHelper getInstance() {
        // Bound to the running application: a helper of an earlier one checks and follows the
        // wrong application (in tests each one gets a new application in the same process).
        Application current = currentApplication();
        if (instance == null || instance.application != current) {
            instance = new EasyPermissionHelper(current);
        }
        return instance;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public boolean hasPermission(String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(application, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    void request(EasyPermission request) {
        if (hasPermission(request.perms)) {
            answer(request, new ArrayList<>());
            return;
        }
        Activity activity = front.get();
        if (activity == null) {
            answer(request, missing(request.perms));
            return;
        }
        pending.put(request.requestCode, request);
        ActivityCompat.requestPermissions(activity, request.perms, request.requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        EasyPermission request = pending.get(requestCode);
        if (request == null) {
            return;
        }
        pending.remove(requestCode);
        List<String> refused = new ArrayList<>();
        boolean forGood = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
                forGood |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        if (!refused.isEmpty() && forGood && request.autoOpenAppDetails && request.alertInfo != null) {
            showAppDetailsAlert(request, refused, activity);
            return;
        }
        answer(request, refused);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < SETTINGS_REQUEST_OFFSET) {
            return;
        }
        EasyPermission request = pending.get(requestCode - SETTINGS_REQUEST_OFFSET);
        if (request == null) {
            return;
        }
        pending.remove(request.requestCode);
        answer(request, missing(request.perms));
    }

    private void showAppDetailsAlert(EasyPermission request, List<String> refused, Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(request.alertInfo.getTitle())
                .setMessage(request.alertInfo.getMessage())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> answer(request, refused))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    pending.put(request.requestCode, request);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, request.requestCode + SETTINGS_REQUEST_OFFSET);
                })
                .setCancelable(false)
                .show();
    }

    private List<String> missing(String[] perms) {
        List<String> out = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(application, perm) != PackageManager.PERMISSION_GRANTED) {
                out.add(perm);
            }
        }
        return out;
    }

    private void answer(EasyPermission request, List<String> refused) {
        if (request.result == null) {
            return;
        }
        if (refused.isEmpty()) {
            request.result.onPermissionsAccess(request.requestCode);
        } else {
            request.result.onPermissionsDismiss(request.requestCode, refused);
        }
    }
}
