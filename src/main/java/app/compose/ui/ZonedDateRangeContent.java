/*
 * Restart lambda that reruns TimelineHours.HourCell with a captured time range, styles, an int
 * flags value, a modifier and saved changed flags, given a Composer.
 */
package app.compose.ui;

import kotlin.Unit;



import kotlin.jvm.functions.Function2;

import app.timeline.StickStyle;
import app.timeline.TimeStyle;

import java.time.ZonedDateTime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ZonedDateRangeContent implements Function2 {
    public ZonedDateRangeContent(ZonedDateTime start, ZonedDateTime end, TimeStyle colors, StickStyle style, int flags, Modifier composer, int changed) {
        this.start = start;
        this.end = end;
        this.colors = colors;
        this.style = style;
        this.flags = flags;
        this.composer = composer;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the captured changed flags before updateChangedFlags, so the
        // rerun uses the flags from the original call rather than the argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TimelineHours.HourCell(this.start, this.end, this.colors, this.style, this.flags, this.composer, (Composer) composerArg, changedFlags);
        return Unit.INSTANCE;
    }
    public final ZonedDateTime start;
    public final ZonedDateTime end;
    public final TimeStyle colors;
    public final StickStyle style;
    /**
     * Passed to HourCell as an argument, separate from the changed flags used for recomposition.
     */
    public final int flags;
    public final Modifier composer;
    public final int changed;
}
