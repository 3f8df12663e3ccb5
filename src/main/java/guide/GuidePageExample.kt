/*
 * Sets three fixed page layouts and a listener that only logs how the guide ended, then launches
 * the guide. Both must be assigned before start, because start passes nothing to the activity
 * itself.
 */
package guide

import android.content.Context
import android.util.Log
import com.adolfodeveloper.deepcleaner.R

/** Example: three pages, the last with the start button, exits written to the log. */
object GuidePageExample {

    fun start(context: Context) {
        GuidePageSpec.pages = listOf(
            R.layout.guide_page_clean, R.layout.guide_page_photos, R.layout.guide_page_start)
        GuidePageSpec.listener = object : GuidePageListener {
            override fun onExit(skipped: Boolean) {
                Log.i("GuidePage", if (skipped) "guide skipped" else "guide finished")
            }
        }
        GuidePageSpec.start(context)
    }
}
