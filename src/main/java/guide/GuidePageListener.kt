/*
 * Callback contract for the guide pages: implementers handle the exit, while the scroll and
 * page-selection hooks default to doing nothing.
 */
package guide

/** Told what the guide pages do; only [onExit] must be implemented. */
interface GuidePageListener {

    /** The guide ends: [skipped] is true from the skip view, false from a page's button. */
    fun onExit(skipped: Boolean)

    fun onScrollStateChanged(state: Int) {}

    fun onScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    fun onPageSelected(position: Int) {}
}
