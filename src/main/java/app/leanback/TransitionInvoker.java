/*
 * Adapts a call to c_2.o into a Compose function of (composer, changed). Title, subtitle, start
 * delay, duration and flags are stored at construction and forwarded on every invoke.
 */
package app.leanback;

import kotlin.Unit;


import androidx.leanback.transition.c_2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TransitionInvoker implements Function2 {
    public final String title;
    public final String subtitle;
    public final long startDelay;
    public final long duration;

    public final int flags;
    /**
     * The changed argument is accepted but not stored, so it has no effect on invoke.
     */
    public TransitionInvoker(String title, String subtitle, long startDelay, long duration, int changed, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.startDelay = startDelay;
        this.duration = duration;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerArg = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is unboxed but ignored. A fixed updateChangedFlags(1) is
        // passed instead, together with the stored flags.
        c_2.o(this.title, this.subtitle, this.startDelay, this.duration, composerArg, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
        return Unit.INSTANCE;
    }
}
