/*
 * Draws a rounded bar centred vertically in its bounds and animates it growing from the left edge
 * to the right, notifying the listener on each frame so the view can redraw.
 */
package ui.track

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator

open class TrackDrawer(
    private val listener: TrackListener,
    private val attrs: TrackAttributes) : BaseTrackDrawable() {

    private lateinit var trackRect: RectF
    private var animator: ValueAnimator? = null

        override fun draw(canvas: Canvas) {
            canvas.drawRoundRect(trackRect, attrs.cornerRadius(), attrs.cornerRadius(), attrs.paint() )
        }


    /**
     * Centres the bar vertically: bounds top 0, height 40 and thickness 10 give top 15 and bottom
     * 25. Right starts equal to left, so the bar has zero width until animated; this must run
     * before draw or startAnimation.
     */
    override fun computeTrackRect() {
        val top = attrs.trackBounds().top + (attrs.trackBounds().height() - attrs.thickness()) / 2
        val bottom = attrs.thickness() + top
        trackRect = RectF(attrs.trackBounds().left, top, attrs.trackBounds().left, bottom)
    }


    /**
     * Cancels any running animator so that two never write trackRect at once. Duration is half of
     * animationDuration.
     */
    fun startAnimation(currentPivotValue: Float) {
        if(animator != null) animator!!.cancel()

        animator = ValueAnimator.ofFloat(attrs.trackBounds().left, attrs.trackBounds().right)
            .apply {
            duration = attrs.animationDuration().toLong() / 2
            interpolator = DecelerateInterpolator(1.0f)
            addUpdateListener {
                trackRect.right = it.animatedValue as Float
                listener.onTrackUpdated()
            }
        }

        animator!!.start()
    }

}
