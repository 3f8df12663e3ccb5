/*
 * Robolectric tests of the guide screen that GuidePageExample starts: its three pages, the skip
 * control and the last page's button. startExample takes the intent the example sends through the
 * application, which Robolectric records instead of launching, and builds the activity from that
 * very intent. GuidePageSpec is a shared singleton, so resetSpec restores no listener and skip
 * hidden on the last page after every test. The second test sets its listener after the activity
 * is built and still expects it to be told of the exit.
 */
package net.ralrilor.cleaner.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.adolfodeveloper.deepcleaner.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import guide.GuidePageExample;
import guide.GuidePageListener;
import guide.GuidePageSpec;
import me.relex.circleindicator.CircleIndicator3;
import net.ralrilor.cleaner.splash.guidepage.GuidePageActivity;

/** The example configures the spec and starts the guide; skip, last page and button. */
@RunWith(RobolectricTestRunner.class)
public class GuidePageTest {

    @After
    public void resetSpec() {
        // Drops the listener a test installed so it cannot receive exits from a later test.
        GuidePageSpec.INSTANCE.setListener(null);
        // The second test relies on this setting to see skip hidden on the last page.
        GuidePageSpec.INSTANCE.setHideSkipOnLast(true);
    }

    private static GuidePageActivity startExample() {
        Application app = RuntimeEnvironment.getApplication();
        GuidePageExample.INSTANCE.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup takes the activity through create, start and resume, so its views and pager are
        // ready.
        return Robolectric.buildActivity(GuidePageActivity.class, intent).setup().get();
    }

    private static void showPage(ViewPager2 pager, int page) {
        // false jumps without smooth scrolling, and idling the looper then runs the page-change
        // callbacks that set the skip visibility.
        pager.setCurrentItem(page, false);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void exampleShowsThePagesAndSkipExits() {
        GuidePageActivity activity = startExample();
        assertEquals(3, activity.getViewPager2().getAdapter().getItemCount());
        // The indicator holds one child per page, matching the adapter's three items.
        assertEquals(3, ((CircleIndicator3) activity.findViewById(R.id.guide_indicator)).getChildCount());
        activity.findViewById(R.id.guide_skip).performClick();
        // Skip both logs "guide skipped" under the GuidePage tag and finishes the activity.
        assertTrue(ShadowLog.getLogsForTag("GuidePage").stream().anyMatch(log -> log.msg.equals("guide skipped")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lastPageHidesSkipAndItsButtonExitsWithoutSkipping() {
        List<Boolean> exits = new ArrayList<>();
        GuidePageActivity activity = startExample();
        // Records the boolean passed on each exit, so both the value and the number of exits can
        // be checked.
        GuidePageSpec.INSTANCE.setListener(exits::add);
        View skip = activity.findViewById(R.id.guide_skip);
        ViewPager2 pager = activity.getViewPager2();
        // Index 2 is the last of three pages, where skip is hidden.
        showPage(pager, 2);
        assertEquals(View.GONE, skip.getVisibility());
        // Going back to page 1 shows skip again, so visibility follows the current page instead of
        // staying hidden once set.
        showPage(pager, 1);
        assertEquals(View.VISIBLE, skip.getVisibility());
        showPage(pager, 2);
        activity.findViewById(R.id.guide_button).performClick();
        // Exactly one exit, reported with false, since the button is not the skip control.
        assertEquals(Collections.singletonList(false), exits);
        assertTrue(activity.isFinishing());
    }
}
