/*
 * Routes a Drawable's invalidate and schedule calls to one of three targets, picked by mode at
 * construction. In PAINTER mode, invalidation bumps the DrawablePainter's counter and refreshes
 * its size state, and scheduling goes through mainHandler. In DELEGATE mode, scheduling goes on to
 * the target callback when there is one, and invalidation is dropped. Any other mode forwards each
 * call to the target Drawable's own self methods. The target must match the mode, because each
 * branch casts it unchecked.
 */
package painter

import android.graphics.drawable.Drawable

class CallbackWrapper : Drawable.Callback {
    /**
     * Fixed at construction. The no-argument constructor picks DELEGATE with a null target, so
     * scheduling calls go nowhere until target is set.
     */
    val mode: Int

    constructor() : super() {
        mode = Mode.DELEGATE
    }

    constructor(
        target: Any?,
        mode: Int,
    ) : super() {
        this.mode = mode
        this.target = target
    }

    /**
     * Kinds of [target]; any other mode forwards to a [TintedDrawable].
     */
    object Mode {
        const val PAINTER = 0

        const val DELEGATE = 1
    }

    var target: Any? = null

    override fun invalidateDrawable(
        who: Drawable?,
    ) {
        when (mode) {
            Mode.PAINTER -> {
                val target = target as DrawablePainter
                target.alphaState.value = target.alphaState.value + 1
                val size = target.drawable.intrinsicSize
                target.sizeState.value = size
            }
            Mode.DELEGATE -> {
                // do nothing
            }
            else -> {
                val target = target as Drawable
                target.invalidateSelf()
            }
        }
    }

    override fun scheduleDrawable(
        who: Drawable?,
        what: Runnable,
        time: Long,
    ) {
        when (mode) {
            Mode.PAINTER -> mainHandler.postAtTime(what, time)
            Mode.DELEGATE -> {
                val target = target as Drawable.Callback?
                target?.let { it.scheduleDrawable(who, what, time) }
            }
            else -> {
                val target = target as Drawable
                target.scheduleSelf(what, time)
            }
        }
    }

    override fun unscheduleDrawable(
        who: Drawable?,
        what: Runnable,
    ) {
        when (mode) {
            Mode.PAINTER -> mainHandler.removeCallbacks(what)
            Mode.DELEGATE -> {
                val target = target as Drawable.Callback?
                target?.unscheduleDrawable(who, what)
            }
            else -> {
                val target = target as Drawable
                target.unscheduleSelf(what)
            }
        }
    }
}
