/*
 * Static Android UI helpers: gated debug logging, guarded showing and dismissing of dialog
 * fragments, visibility toggles, unshown toasts, primary-storage lookup and system-bar colouring.
 * setSystemBarColors picks a function object for the status bar, either StatusBarConfigurer for
 * transparency or a StatusBarColorSetter carrying a colour resource. It always pairs that with a
 * NavigationBarColorSetter, and SystemBarHelper applies each one to a BarConfig. The $default
 * variant fills unset arguments from a bit mask before delegating.
 */
package app.cleaner;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.adolfodeveloper.deepcleaner.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import barconfig.BarConfig;
import systembar.SystemBarHelper;

public final class UiExtensions {
    public static final boolean isLogEnabled() {
        return false;
    }

    /**
     * Writes to the debug log only when isLogEnabled returns true. Both arguments are checked for
     * null before the gate, so null still fails even when nothing would be logged.
     */
    public static final void logDebug(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (isLogEnabled()) Log.d(tag, msg);
    }

    /**
     * Dismisses only when getFragmentManager() returns non-null. Any exception is printed and swallowed, so the
     * caller gets no signal that dismissal failed.
     */
    public static final void dismissSafely(AppCompatDialogFragment appCompatDialogFragment) {
        Intrinsics.checkNotNullParameter(appCompatDialogFragment, "<this>");
        try {
            // getFragmentManager() returns null for a fragment that is not attached, and in that
            // case dismiss is skipped.
            if (appCompatDialogFragment.getFragmentManager() != null) {
                appCompatDialogFragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final boolean isDisabled() {
        return false;
    }

    public static final StorageDirectory getStorageDirectory(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        PrimaryStorage.Companion finder = PrimaryStorage.Companion;
        // The finder receives the application context rather than the caller's context, whatever
        // kind of Context was passed in.
        Context applicationContext = context.getApplicationContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext.applicationContext");
        return finder.findInternalStorage(applicationContext);
    }

    public static final Toast makeToast(Context context, String message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        // 0 is Toast.LENGTH_SHORT. The toast comes back unshown, so the caller must call show() on
        // it.
        return Toast.makeText(context, message, 0);
    }

    public static final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }

    public static final void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // GONE also removes the view from layout, unlike INVISIBLE, so neighbouring views reflow.
        view.setVisibility(View.GONE);
    }

    public static final void showDialogFragment(AppCompatDialogFragment appCompatDialogFragment, FragmentManager fragmentManager, String tag) {
        Intrinsics.checkNotNullParameter(appCompatDialogFragment, "<this>");
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(tag, "tag");
        try {
            // Remove any previous instance before adding it again under the tag
            fragmentManager.beginTransaction().remove(appCompatDialogFragment).commit();
            // commitAllowingStateLoss lets the add go through after state is saved, where commit
            // would throw. The remove above uses plain commit, so an exception there skips the add
            // as well.
            fragmentManager.beginTransaction().add(appCompatDialogFragment, tag).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void setSystemBarColors(AppCompatActivity activity, boolean transparentStatusBar, int statusBarColor, int navigationBarColor) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        if (transparentStatusBar) {
            // The shared StatusBarConfigurer ignores statusBarColor entirely.
            SystemBarHelper.statusBar(activity, StatusBarConfigurer.INSTANCE);
        } else {
            SystemBarHelper.statusBar(activity, new StatusBarColorSetter(statusBarColor));
        }
        // The navigation bar is coloured whichever status-bar branch ran.
        SystemBarHelper.navigationBar(activity, new NavigationBarColorSetter(navigationBarColor));
    }

    static final class StatusBarColorSetter extends Lambda implements Function1 {
        /**
         * A colour resource id handed to setColorRes, not a packed ARGB value.
         */
        final int statusBarColor;

        StatusBarColorSetter(int statusBarColor) {
            super(1);
            this.statusBarColor = statusBarColor;
        }

        @Override
        public Object invoke(Object config) {
            configure((BarConfig) config);
            return Unit.INSTANCE;
        }

        public final void configure(BarConfig config) {
            Intrinsics.checkNotNullParameter(config, "$this$statusBar");
            // Visibility is forced before colouring, so a bar hidden earlier is shown again.
            config.setVisible(true);
            config.setColorRes(this.statusBarColor);
        }
    }

    static final class NavigationBarColorSetter extends Lambda implements Function1 {
        /**
         * A colour resource id handed to setColorRes, not a packed ARGB value.
         */
        final int navigationBarColor;

        NavigationBarColorSetter(int navigationBarColor) {
            super(1);
            this.navigationBarColor = navigationBarColor;
        }

        @Override
        public Object invoke(Object config) {
            configure((BarConfig) config);
            return Unit.INSTANCE;
        }

        public final void configure(BarConfig config) {
            Intrinsics.checkNotNullParameter(config, "$this$navigationBar");
            // As with the status bar, the navigation bar is made visible before its colour
            // resource is applied.
            config.setVisible(true);
            config.setColorRes(this.navigationBarColor);
        }
    }

    // Default-argument entry point: each set bit in mask selects the default for that parameter
    public static void setSystemBarColors$default(AppCompatActivity activity, boolean transparentStatusBar, int statusBarColor, int navigationBarColor, int mask, Object marker) {
        // Bits 1, 2 and 4 select defaults for transparentStatusBar, statusBarColor and
        // navigationBarColor. For example, mask 6 keeps the passed flag but uses both default
        // colours. marker is ignored.
        if ((mask & 1) != 0) {
            transparentStatusBar = false;
        }
        if ((mask & 2) != 0) {
            statusBarColor = R.color.color_statusBar;
        }
        if ((mask & 4) != 0) {
            navigationBarColor = R.color.colorBg3;
        }
        // With mask 7 and transparentStatusBar true passed in, the flag is reset to false, so the
        // status bar gets color_statusBar rather than becoming transparent.
        setSystemBarColors(activity, transparentStatusBar, statusBarColor, navigationBarColor);
    }
}
