package app.sideview

import n4.D_2
import n4.z_2

/**
 * d forwards to f and g forwards to c. Only c and f can be overridden, and all other callbacks are
 * fixed no-ops.
 */
public open class TransitionListenerAdapter : D_2 {
    public final override fun a(transition: z_2) {}

    public final override fun b(transition: z_2) {}

    public override fun c(transition: z_2) {}

    public final override fun d(transition: z_2) {
        f(transition)
    }

    public final override fun e(transition: z_2) {}

    public override fun f(transition: z_2) {}

    public final override fun g(transition: z_2) {
        c(transition)
    }
}
