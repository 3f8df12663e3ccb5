/*
 * Keeps a weak handle on the last resumed AppCompatActivity, reachable through
 * Companion.getInstance(). A resume replaces the handle, and the destroy of that same activity
 * clears it; the other callbacks are empty.
 */
package net.ralrilor.cleaner.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Follows the app's activities (the top activity is the one resumed last that is not yet
 * destroyed); it also observes the whole process's lifecycle.
 */
public final class LifecycleManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static final Companion Companion = new Companion(null);
    /**
     * The only instance, since the constructor is private; callers use Companion.getInstance().
     */
    private static final LifecycleManager instance = new LifecycleManager();

    /**
     * Weak, so the manager never keeps a finished activity in memory.
     */
    private WeakReference<AppCompatActivity> topActivity;

    private LifecycleManager() {
    }

    public final AppCompatActivity getTopActivity() {
        WeakReference<AppCompatActivity> reference = topActivity;
        // Null when nothing has been resumed yet, after the handle was cleared, or once the
        // activity was collected.
        return reference != null ? reference.get() : null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Activities that are not an AppCompatActivity leave the previous top in place.
        if (activity instanceof AppCompatActivity) {
            topActivity = new WeakReference<>((AppCompatActivity) activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears only when the destroyed activity is the recorded one, so a background activity
        // ending leaves the top untouched.
        if (getTopActivity() == activity) {
            topActivity = null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LifecycleManager getInstance() {
            return LifecycleManager.instance;
        }
    }
}
