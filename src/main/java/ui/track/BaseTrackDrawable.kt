/*
 * Subclasses recompute their rect in computeTrackRect, then paint it in draw.
 */
package ui.track

import android.graphics.Canvas

/** A part of the progress bar that draws itself; the bar lays out its rect before drawing. */
abstract class BaseTrackDrawable {

    abstract fun draw(canvas: Canvas)

    abstract fun computeTrackRect()
}
