package app.zoom

import android.animation.TimeAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.obnomex.tornado.tv.template.ZoomFactor

/**
 * Applies (multiple) zoom-in/out animation(s) on a view.
 *
 * Maintains internally the progress value to know where to pause in case of interruption.
 */
class ZoomAnimator(
    private val views: Array<View>,
    zoomFactor: ZoomFactor = ZoomFactor.DEFAULT,
    private val durationMs: Int = 150,
) : TimeAnimator.TimeListener {

    /** Convenience constructor for applying on a single view. */
    constructor(
        view: View,
        zoomFactor: ZoomFactor = ZoomFactor.DEFAULT,
        durationMs: Int = 150,
    ) : this(arrayOf(view), zoomFactor, durationMs)

    private val animator = TimeAnimator().apply {
        setTimeListener(this@ZoomAnimator)
    }
    private val interpolator = AccelerateDecelerateInterpolator()

    /**
     * Progress from 0 to 1 maps linearly onto scale 1 to zoomFactor.scale. With a scale of 1.1, a
     * progress of 0.5 gives 1.05.
     */
    private val scaleRange = zoomFactor.scale - 1f
    private var startProgress = 0f
    private var progressDelta: Float = 0f

    private var progress = 0f
        set(value) {
            field = value
            val scale = 1f + scaleRange * value
            views.forEach {
                it.scaleX = scale
                it.scaleY = scale
            }
        }

    init {
        // Assigning through the setter resets every view to scale 1 at construction.
        progress = 0f // will update scale
    }

    /** Animates to the magnified scale, or back to the normal scale. */
    fun animateTo(magnify: Boolean) = animator.run {
        // Stopping first leaves progress where the last frame put it. A reversal mid-animation
        // therefore starts from the current scale instead of jumping.
        end()
        val targetProgress = if (magnify) 1f else 0f
        if (progress == targetProgress) return@run
        startProgress = progress
        // This is negative when zooming out. The remaining distance always takes the full
        // durationMs, however short it is.
        progressDelta = targetProgress - progress
        start()
    }

    override fun onTimeUpdate(animation: TimeAnimator, totalTime: Long, deltaTime: Long) {
        // Once durationMs has elapsed, the animator stops and the fraction is pinned to 1, so the
        // last frame lands exactly on the target. At 75 ms of 150, the fraction is 0.5, which the
        // interpolator also maps to 0.5.
        val fraction = if (totalTime >= durationMs) {
            animator.end()
            1f
        } else {
            (totalTime.toDouble() / durationMs).toFloat()
        }
        progress = startProgress + progressDelta * interpolator.getInterpolation(fraction)
    }

    companion object
}
