package app.contextmenu

import androidx.activity.OnBackPressedCallback
import kotlin.jvm.internal.Lambda

// No-argument action lambda; [mode] selects the body.
class ActionLambda(
    @JvmField val mode: Int,
    @JvmField val flag: Boolean,
    @JvmField val target: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * This creates a mode 0 lambda, which calls [action] only when [flag] is true.
     */
    constructor(flag: Boolean, action: Function0<*>) : this(0, flag, action)

    /**
     * Mode 0 runs [target] only when [flag] is true. Mode 1 passes !flag. Other modes set
     * OnBackPressedCallback enabled to [flag].
     */
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                if (flag) {
                    (target as Function0<*>).invoke()
                }
                return Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Function1<Boolean, *>).invoke(!flag)
                return Unit
            }

            else -> {
                (target as OnBackPressedCallback).isEnabled = flag
                return Unit
            }
        }
    }
}
