package net.ralrilor.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.adolfodeveloper.deepcleaner.R;

import app.di.AppComponent;
import app.di.GeneratedApplication;
import net.ralrilor.cleaner.app_namager.AppManagerActivity;
import net.ralrilor.cleaner.app_namager.AppManagerViewModel;
import net.ralrilor.cleaner.common.CleanResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app manager lists the user apps, picks some and uninstalls them. A phone-sized screen,
 * since the list sits above a native ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AppManagerTest {
    private AppManagerActivity activity;
    private RecyclerView list;

    @Before
    public void openWithThreeUserAppsAndASystemApp() throws Exception {
        Phone.installApp("com.example.notes", "Notes", 0, 20_000);
        Phone.installApp("com.example.music", "Music Player", 0, 60_000);
        Phone.installApp("com.example.maps", "City Maps", 0, 40_000);
        Phone.installApp("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM, 90_000);
        activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        list = activity.findViewById(R.id.app_list);
        for (int i = 0; i < 250 && (list.getAdapter().getItemCount() == 0 || list.getChildCount() == 0); i++) {
            Thread.sleep(20);
            settle();
        }
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.package_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.cache_size)).getText());
        }
        return rows;
    }

    private void tapCheck(int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox).performClick();
        settle();
    }

    @Test
    public void uninstallsThePickedAppsAndOpensTheResultWithTheirSize() {
        assertEquals(Arrays.asList("Music Player 60.0 kB", "City Maps 40.0 kB", "Notes 20.0 kB"), rows());

        tapCheck(0);
        tapCheck(2);
        TextView uninstall = activity.findViewById(R.id.delete_app);
        assertEquals("Uninstall 2 apps (80.0 kB)", uninstall.getText().toString());

        uninstall.performClick();
        settle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("summaryDialog");
        confirm.requireView().findViewById(R.id.yes).performClick();
        settle();

        ShadowActivity screen = shadowOf(activity);
        Set<String> requests = new HashSet<>();
        for (Intent request; (request = screen.getNextStartedActivity()) != null; ) {
            assertEquals(Intent.ACTION_DELETE, request.getAction());
            requests.add(request.getDataString());
        }
        assertEquals(new HashSet<>(Arrays.asList("package:com.example.music", "package:com.example.notes")), requests);

        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.music")));
        settle();
        Intent result = screen.getNextStartedActivity();
        assertEquals(CleanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(4, result.getIntExtra("type", 0));
        assertEquals(80_000L, result.getLongExtra("deleteSize", 0L));
    }

    @Test
    public void withNoRemovalBroadcastTheResultOpensAfterTwentySeconds() {
        tapCheck(1);
        activity.findViewById(R.id.delete_app).performClick();
        settle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("summaryDialog"))
                .requireView().findViewById(R.id.yes).performClick();
        settle();
        ShadowActivity screen = shadowOf(activity);
        assertEquals(Intent.ACTION_DELETE, screen.getNextStartedActivity().getAction());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertNull(screen.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent result = screen.getNextStartedActivity();
        assertEquals(CleanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(4, result.getIntExtra("type", 0));
        assertEquals(40_000L, result.getLongExtra("deleteSize", 0L));
    }

    @Test
    public void selectAllTwicePicksEverythingThenNothing() {
        View selectAll = activity.findViewById(R.id.cl_total_count);
        ImageView icon = activity.findViewById(R.id.checkbox_all);
        TextView uninstall = activity.findViewById(R.id.delete_app);

        selectAll.performClick();
        settle();
        assertEquals("Uninstall 3 apps (120.0 kB)", uninstall.getText().toString());
        assertEquals(R.mipmap.selected_icon_fast, shadowOf(icon.getDrawable()).getCreatedFromResId());

        selectAll.performClick();
        settle();
        assertEquals(View.GONE, uninstall.getVisibility());
        assertEquals(R.mipmap.unselected_icon_fast, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Before a list has loaded, select all reads the user apps itself and picks them all.
        AppComponent component = (AppComponent) ((GeneratedApplication) activity.getApplication()).generatedComponent();
        AppManagerViewModel early = new AppManagerViewModel(activity.getApplication(),
                component.applicationCacheModelMapper(), component.preferencesHelper());
        early.toggleCheckAll();
        settle();
        assertEquals(new HashSet<>(Arrays.asList("com.example.notes", "com.example.music", "com.example.maps")),
                new HashSet<>(early.getCheckedPackageNames()));
    }
}
