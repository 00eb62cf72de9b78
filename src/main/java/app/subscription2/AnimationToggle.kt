/*
 * Function object that starts the given icon view when playing is true and stops it otherwise.
 */
package app.subscription2

class AnimationToggle(
    private val playing: Boolean
) : (AnimatedIconView) -> Unit {

    override fun invoke(view: AnimatedIconView) {
        if (playing) view.start() else view.stop()
    }
}
