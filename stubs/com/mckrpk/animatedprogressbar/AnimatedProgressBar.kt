/*
 * Stand-in for com.mckrpk:animated-progress-bar's AnimatedProgressBar (not served here), not the
 * app's code. Only the members the app calls: setProgress(int) and setAnimDuration(int). A straight
 * line bar: its track grows in through ui.track.TrackDrawer, the progress line animates to the value.
 */
package com.mckrpk.animatedprogressbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import ui.track.TrackAttributes
import ui.track.TrackDrawer
import ui.track.TrackListener

class AnimatedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), TrackListener, TrackAttributes {

    /**
     * Attributes given in XML are ignored here; the library reads its max, colours and animation
     * style from them.
     */
    private val max = 100
    private var progress = 0
    private var shownProgress = 0f
    private var animDuration = 1200
    private var progressAnimator: ValueAnimator? = null

    private val bounds = RectF()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(80, 255, 255, 255) }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val trackDrawer = TrackDrawer(this, this)
    private var trackReady = false

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, max)
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(shownProgress, this.progress.toFloat()).apply {
            duration = animDuration.toLong()
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                shownProgress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /** Also applies to a progress animation already running. */
    fun setAnimDuration(duration: Int) {
        animDuration = duration
        progressAnimator?.duration = duration.toLong()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(paddingLeft.toFloat(), paddingTop.toFloat(),
            (w - paddingRight).toFloat(), (h - paddingBottom).toFloat())
        trackDrawer.computeTrackRect()
        trackReady = true
        trackDrawer.startAnimation(bounds.left)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!trackReady) return
        trackDrawer.draw(canvas)
        val top = bounds.top + (bounds.height() - thickness()) / 2
        val right = bounds.left + bounds.width() * shownProgress / max
        canvas.drawRoundRect(RectF(bounds.left, top, right, top + thickness()),
            cornerRadius(), cornerRadius(), progressPaint)
    }

    override fun onTrackUpdated() = invalidate()

    override fun cornerRadius() = thickness() / 2

    override fun paint() = trackPaint

    override fun trackBounds() = bounds

    override fun thickness() = bounds.height()

    override fun animationDuration() = animDuration
}
