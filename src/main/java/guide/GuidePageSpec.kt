/*
 * Holds the guide's whole configuration as mutable, process-wide state in a singleton and launches
 * the guide activity. The intent carries no extras, so every property must be set before start.
 * Values stay set for later launches until something changes them. Indicator preparation and the
 * skip-on-last rule are reached through methods rather than read directly.
 */
package guide

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import com.adolfodeveloper.deepcleaner.R
import net.ralrilor.cleaner.splash.guidepage.GuidePageActivity

/**
 * Everything [GuidePageActivity] shows: set the pages (layout ids) and whatever else differs from
 * the defaults, then [start]. The default layout is `activity_guide_page`.
 */
object GuidePageSpec {
    /**
     * UNSPECIFIED leaves the orientation to the system.
     */
    var requestedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    var themeRes: Int = R.style.AppTheme_NoActionBar
    var layoutRes: Int = R.layout.activity_guide_page
    var viewPagerId: Int = R.id.guide_view_pager
    var indicatorId: Int = R.id.guide_indicator
    var skipViewId: Int = R.id.guide_skip
    var isSkipVisible: Boolean = true
    var skipBackground: Int? = null
    var skipTextAppearance: Int? = R.style.GuidePage_SkipTextAppearance
    var skipText: CharSequence? = null

    /** Layout ids, one page each. */
    var pages: List<Int> = emptyList()
    var offscreenPageLimit: Int? = null

    /** The view id in a page that ends the guide (onExit(false)). */
    var buttonId: Int = R.id.guide_button
    var listener: GuidePageListener? = null

    /** Finish the activity when the guide ends, by skip or by the page button. */
    var isFinishOnSkip: Boolean = true
    var isIndicatorVisible: Boolean = true
    var hideSkipOnLast: Boolean = true

    /** Run just before the indicator is sized to the pages. */
    var onPrepareIndicator: (() -> Unit)? = null

    fun prepareIndicator() {
        // Nothing happens when no hook was set.
        onPrepareIndicator?.invoke()
    }

    fun shouldHideSkipOnLast(): Boolean = hideSkipOnLast

    fun start(context: Context) {
        val intent = Intent(context, GuidePageActivity::class.java)
        // Android refuses to start an activity from a non-activity context, such as the
        // application, without NEW_TASK. Activities keep their own task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
