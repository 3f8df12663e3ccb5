/*
 * Stand-in for the system-bar library's entry points (an UltimateBarX-like library, not served
 * here), not the app's code. Only the members the app calls: statusBar and navigationBar run the
 * configuring block on a fresh BarConfig and set the window's bar colour and system-UI flags.
 */
package systembar;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import barconfig.BarConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SystemBarHelper {
    private SystemBarHelper() {
    }

    public static void statusBar(AppCompatActivity activity, Function1<? super BarConfig, Unit> block) {
        BarConfig config = new BarConfig();
        block.invoke(config);
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = window.getDecorView().getSystemUiVisibility();
        if (config.isTransparent()) {
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else if (config.getColorRes() != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, config.getColorRes()));
        }
        flags = config.isVisible() ? flags & ~View.SYSTEM_UI_FLAG_FULLSCREEN : flags | View.SYSTEM_UI_FLAG_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void navigationBar(AppCompatActivity activity, Function1<? super BarConfig, Unit> block) {
        BarConfig config = new BarConfig();
        block.invoke(config);
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = window.getDecorView().getSystemUiVisibility();
        if (config.isTransparent()) {
            window.setNavigationBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else if (config.getColorRes() != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, config.getColorRes()));
        }
        int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        flags = config.isVisible() ? flags & ~hidden : flags | hidden;
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
