package app.cleaner;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.app.c_2;
import androidx.fragment.app.FragmentManager;

import com.adolfodeveloper.deepcleaner.R;

import nb.x_2;

import yb.l_2;

import zb.q_2;
import zb.r_2;

public final class UiExtensions {
    /**
     * Always returns false, so logDebug never logs and AdConfigProvider always falls back to its
     * second JSON string.
     */
    public static final boolean isLogEnabled() {
        return false;
    }

    public static final void logDebug(String tag, String msg) {
        q_2.f(tag, "tag");
        q_2.f(msg, "msg");
        if (isLogEnabled()) Log.d(tag, msg);
    }

    /**
     * Dismisses only when I() returns non-null. Any exception is printed and swallowed, so the
     * caller gets no signal that dismissal failed.
     */
    public static final void dismissSafely(AppCompatDialogFragment appCompatDialogFragment) {
        q_2.f(appCompatDialogFragment, "<this>");
        try {
            if (appCompatDialogFragment.I() != null) {
                appCompatDialogFragment.b2();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns false.
     */
    public static final boolean isDisabled() {
        return false;
    }

    public static final StorageDirectory getStorageDirectory(Context context) {
        q_2.f(context, "<this>");
        PrimaryStorage.Finder finder = PrimaryStorage.finder;
        // Passes on the application context, never the caller's, so an Activity passed here is not
        // what the finder receives.
        Context applicationContext = context.getApplicationContext().getApplicationContext();
        q_2.e(applicationContext, "applicationContext.applicationContext");
        return finder.findInternalStorage(applicationContext);
    }

    public static final Toast makeToast(Context context, String message) {
        q_2.f(context, "<this>");
        q_2.f(message, "message");
        // 0 is Toast.LENGTH_SHORT. The toast is only created, so the caller must call show() on
        // it.
        return Toast.makeText(context, message, 0);
    }

    public static final void show(View view) {
        q_2.f(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }

    public static final void hide(View view) {
        q_2.f(view, "<this>");
        // GONE also removes the view from layout, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    public static final void showDialogFragment(AppCompatDialogFragment appCompatDialogFragment, FragmentManager fragmentManager, String tag) {
        q_2.f(appCompatDialogFragment, "<this>");
        q_2.f(fragmentManager, "fm");
        q_2.f(tag, "tag");
        try {
            // Remove any previous instance before adding it again under the tag
            fragmentManager.m().o(appCompatDialogFragment).i();
            // Exceptions from either transaction are printed and swallowed, so a failed add leaves
            // the dialog unshown with no error reaching the caller.
            fragmentManager.m().e(appCompatDialogFragment, tag).j();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When transparentStatusBar is true, statusBarColor is ignored. The navigation bar colour is
     * applied in both cases.
     */
    public static final void setSystemBarColors(c_2 activity, boolean transparentStatusBar, int statusBarColor, int navigationBarColor) {
        q_2.f(activity, "<this>");
        if (transparentStatusBar) {
            ia.c_2.r(activity, StatusBarConfigurer.INSTANCE);
        } else {
            ia.c_2.r(activity, new StatusBarColorSetter(statusBarColor));
        }
        ia.c_2.o(activity, new NavigationBarColorSetter(navigationBarColor));
    }

    /**
     * Applies one fixed status bar colour, captured at construction.
     */
    static final class StatusBarColorSetter extends r_2 implements l_2<ja.b_2, x_2> {
        final int $statusBarColor;

        StatusBarColorSetter(int statusBarColor) {
            super(1);
            this.$statusBarColor = statusBarColor;
        }

        @Override
        public Object i(Object obj) {
            configure((ja.b_2) obj);
            return x_2.a;
        }

        public final void configure(ja.b_2 config) {
            q_2.f(config, "$this$statusBar");
            config.f(true);
            config.e(this.$statusBarColor);
        }
    }

    static final class NavigationBarColorSetter extends r_2 implements l_2<ja.b_2, x_2> {
        final int $navigationBarColor;

        NavigationBarColorSetter(int navigationBarColor) {
            super(1);
            this.$navigationBarColor = navigationBarColor;
        }

        @Override
        public Object i(Object obj) {
            configure((ja.b_2) obj);
            return x_2.a;
        }

        public final void configure(ja.b_2 config) {
            q_2.f(config, "$this$navigationBar");
            config.f(true);
            config.e(this.$navigationBarColor);
        }
    }

    // Default-argument entry point: each set bit in mask selects the default for that parameter
    public static void setSystemBarColors$default(c_2 activity, boolean transparentStatusBar, int statusBarColor, int navigationBarColor, int mask, Object handler) {
        // Bits 1, 2 and 4 select defaults for transparentStatusBar, statusBarColor and
        // navigationBarColor. For example, mask 6 keeps the passed flag but uses both default
        // colours. handler is ignored.
        if ((mask & 1) != 0) {
            transparentStatusBar = false;
        }
        if ((mask & 2) != 0) {
            // The defaults are color resource IDs from R.color, not ARGB values.
            statusBarColor = R.color.color_statusBar;
        }
        if ((mask & 4) != 0) {
            navigationBarColor = R.color.colorBg3;
        }
        setSystemBarColors(activity, transparentStatusBar, statusBarColor, navigationBarColor);
    }
}
