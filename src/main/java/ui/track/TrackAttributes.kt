/*
 * Implementations return these values on demand, so a changed value takes effect at the next
 * layout, animation or draw.
 */
package ui.track

import android.graphics.Paint
import android.graphics.RectF

/** The look of the track, read by [TrackDrawer] each time it lays out, animates or draws. */
interface TrackAttributes {

    fun cornerRadius(): Float

    fun paint(): Paint

    /** The area the track may fill; the track is centred in it vertically. */
    fun trackBounds(): RectF

    fun thickness(): Float

    fun animationDuration(): Int
}
