/*
 * Restart lambda that reruns ComposeHelpers.drawTimelineSegment with a captured EPG box, dismiss
 * callback, style, modifier, density and three time points. It is called with a Composer and a
 * changed-flags value.
 */
package app.compose.ui;

import kotlin.Unit;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.helpers.ComposeHelpers;

import epg.EpgBox;
import epg3.EpgBoxStyle;

import java.time.ZonedDateTime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TimeRangeContent2 implements Function2 {
    /**
     * The trailing int is accepted but not stored, so it has no effect on how the segment is
     * drawn.
     */
    public TimeRangeContent2(EpgBox model, Function0 onDismiss, EpgBoxStyle tokens, Modifier scope, float density, ZonedDateTime start, ZonedDateTime end, ZonedDateTime reference, int i) {
        this.model = model;
        this.onDismiss = onDismiss;
        this.tokens = tokens;
        this.scope = scope;
        this.density = density;
        this.start = start;
        this.end = end;
        this.reference = reference;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // No flags are captured, so every rerun passes the constant 1 through updateChangedFlags
        // instead of flags saved from the first call.
        ComposeHelpers.drawTimelineSegment(this.model, this.onDismiss, this.tokens, this.scope, this.density, this.start, this.end, this.reference, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

   public final EpgBox model;
   public final Function0 onDismiss;
   public final EpgBoxStyle tokens;
   public final Modifier scope;
   /**
    * Passed to the drawing call unchanged; this class does no unit conversion.
    */
   public final float density;
   public final ZonedDateTime start;
   public final ZonedDateTime end;
   public final ZonedDateTime reference;
}
