package app.layout.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.widget.TextView
import app.view.setTextOrHide as showTextOrHide
import java.time.ZonedDateTime
import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * Shared static helpers. animateTranslation builds a slide's translation animator, as the
 * transition library's translation animation creator does for its Slide.
 */
object SharedHelpers {

    /**
     * [view] shows [text], or is hidden (GONE) while there is none: app.view's setTextOrHide, for
     * the Java callers (LandingStateCollector).
     */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: CharSequence?) = view.showTextOrHide(text)

    /**
     * Moves [view] from (startX, startY) to (endX, endY) in translation; null when there is no
     * move. The view's own translation is put back when the animation ends. viewPosX and viewPosY
     * are the view's screen position that [values] captured.
     */
    @JvmStatic
    fun animateTranslation(
        view: View,
        values: TransitionValues,
        viewPosX: Int,
        viewPosY: Int,
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        transition: Transition
    ): Animator? {
        val terminalX = view.translationX
        val terminalY = view.translationY
        // The view takes the start translation even when there is no move to animate.
        view.translationX = startX
        view.translationY = startY
        if (startX == endX && startY == endY) {
            return null
        }
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY)
        )
        animator.interpolator = transition.interpolator
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.translationX = terminalX
                view.translationY = terminalY
            }
        })
        return animator
    }

    /**
     * True when [time] falls in quarter [slot] (0 to 3) of the hour starting at [hour]: from
     * hour + 15 * slot minutes, inclusive, to the next quarter, exclusive (the EPG timeline's
     * current-time label takes that cell).
     */
    @JvmStatic
    fun isWithinQuarterHourSlot(time: ZonedDateTime, hour: ZonedDateTime, slot: Int): Boolean {
        val slotStart = hour.plusMinutes(15L * slot)
        return !time.isBefore(slotStart) && time.isBefore(slotStart.plusMinutes(15))
    }
}
