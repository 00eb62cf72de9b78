/*
 * Visibility transition that slides views in or out across one edge of the scene root. Both
 * capture hooks store each view's on-screen position under one key. onAppear reads it from the end
 * values and onDisappear from the start values. Each measures the view's offset from the root's
 * on-screen position and hands the move to SharedHelpers.animateTranslation. An appearing view
 * moves from that offset to its current translation, and a disappearing view moves the other way.
 * START and END are resolved against the root's layout direction, and only TOP or BOTTOM give a
 * vertical offset.
 */
package transition.slide

import android.animation.Animator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import app.layout.support.SharedHelpers

class SlideTransition(private val slideEdge: Int) : Visibility() {

    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // Without end values there is no captured position, so no animator is made and the view
        // appears without sliding.
        if (endValues == null) {
            return null
        }
        // The root's screen position is subtracted from the view's screen position to get the
        // view's place inside the root.
        val screenPosition = IntArray(2)
        sceneRoot.getLocationOnScreen(screenPosition)

        // The cast relies on captureValues having stored an IntArray under this key.
        val finalPosition = endValues.values[PROPNAME_SCREEN_POSITION] as IntArray
        // The current translation is the resting point, so the slide ends where the view already
        // sits.
        val originalX = view.translationX
        val originalY = view.translationY
        val startX = calculateHorizontalOffset(
            sceneRoot,
            view,
            finalPosition,
            screenPosition
        )
        val startY = calculateVerticalOffset(
            sceneRoot,
            view,
            finalPosition,
            screenPosition
        )
        // Start offsets come before the original translation, so the view moves from off the edge
        // back into place.
        return SharedHelpers.animateTranslation(
            view, endValues,
            finalPosition[0], finalPosition[1], startX, startY, originalX, originalY,
            this
        )
    }

    override fun onDisappear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // Without start values there is no captured position, so no animator is made.
        if (startValues == null) {
            return null
        }
        val screenPosition = IntArray(2)
        sceneRoot.getLocationOnScreen(screenPosition)

        // Here the position comes from the start values, because a disappearing view is leaving
        // the place it held at the start.
        val finalPosition = startValues.values[PROPNAME_SCREEN_POSITION] as IntArray
        val originalX = view.translationX
        val originalY = view.translationY
        val endX = calculateHorizontalOffset(
            sceneRoot,
            view,
            finalPosition,
            screenPosition
        )
        val endY = calculateVerticalOffset(
            sceneRoot,
            view,
            finalPosition,
            screenPosition
        )
        // The order is reversed from onAppear, so the view moves from its resting translation out
        // past the edge.
        return SharedHelpers.animateTranslation(
            view, startValues,
            finalPosition[0], finalPosition[1], originalX, originalY, endX, endY, this
        )
    }

    fun calculateHorizontalOffset(
        sceneRoot: ViewGroup,
        view: View,
        finalPosition: IntArray,
        screenPosition: IntArray
    ): Float {
        val isRtl = sceneRoot.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // For example, START in a right-to-left root resolves to RIGHT.
        val edge = when (slideEdge) {
            Gravity.START -> if (isRtl) Gravity.RIGHT else Gravity.LEFT
            Gravity.END -> if (isRtl) Gravity.LEFT else Gravity.RIGHT
            else -> slideEdge
        }
        return when (edge) {
            // This is the negated view's width plus its x inside the root, the shift that clears the
            // left edge. For example, width 100 at x 250 gives -350.
            Gravity.LEFT -> -(view.width + (finalPosition[0] - screenPosition[0]))
            // This is the root's width minus the view's x inside the root; width 1080 with x 250
            // gives 830, which puts the view's left side at the root's right edge.
            Gravity.RIGHT -> sceneRoot.width - (finalPosition[0] - screenPosition[0])
            else -> 0
        }.toFloat()
    }

    fun calculateVerticalOffset(
        sceneRoot: ViewGroup,
        view: View,
        finalPosition: IntArray,
        screenPosition: IntArray
    ): Float {
        // The raw slideEdge is compared for equality, so START, END, LEFT and RIGHT all fall to 0
        // here.
        return when (slideEdge) {
            // For example, height 200 at y 300 inside the root gives -500, which puts the view
            // fully above the top edge.
            Gravity.TOP -> -(view.height + (finalPosition[1] - screenPosition[1]))
            Gravity.BOTTOM -> sceneRoot.height - (finalPosition[1] - screenPosition[1])
            else -> 0
        }.toFloat()
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        // The super call records the values Visibility needs to decide between appearing and
        // disappearing. The position is added after that.
        super.captureStartValues(transitionValues)
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        super.captureEndValues(transitionValues)
        captureValues(transitionValues)
    }

    private fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        val position = IntArray(2)
        // Screen coordinates are stored so they can be compared with the root's screen position,
        // which is read in the same coordinate space.
        view.getLocationOnScreen(position)
        transitionValues.values[PROPNAME_SCREEN_POSITION] = position
    }

    companion object {
        private const val PROPNAME_SCREEN_POSITION = "android:slide:screenPosition"
    }
}
