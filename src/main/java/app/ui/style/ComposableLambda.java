/*
 * Packs one of eight composable calls and their arguments into a two-argument function that a
 * Composer can call again later. The kind field picks the call; target and extra carry the
 * call-specific arguments; changed and otherChanged carry the integer flags handed back to it.
 * invoke casts its first argument to Composer, null-checks the Integer second argument, renders
 * the chosen composable and returns Unit.
 */
package app.ui.style;

import app.compose.helpers.ComposeHelpers;
import app.compose.ui.EntryListComponentsKt;
import app.compose.ui.TimelineHours;
import app.layout10.NavigationArrowStyle;
import app.timeline.TimeStyle;
import app.util.ScreenLayout;
import app.util3.ComposeSupportKt;
import factory.api.BadgeStyle;
import tabs.TabStyle;
import app.ui.text.TornadoTextStyle;

import util.collections.EntryList;

import shared.ResultKt;

import kotlin.Unit;


import containers.ComposeUtils;

import lambdas.ComposableContent;

import android.graphics.drawable.Drawable;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.time.ZonedDateTime;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableLambda implements Function2 {
    /**
     * Branch in invoke: 0 StyledBox, 1 ComposeHelpers.styledContainer, 2
     * ComposeUtils.styledContainer, 3 drawEntries, 4 HourLabel, 5 drawBadge, 6
     * ScreenLayout.render, and any other value StyledText.
     */
    public final int kind;
    /**
     * Main argument; its runtime type must match the cast in the chosen branch, or invoke throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Source of the changed flags in most branches; branches 3 and 6 pass it on as a plain
     * argument instead.
     */
    public final int changed;
    public final Object extra;
    public final Modifier modifier;
    /**
     * Passed as the last argument, except in branch 3, where it supplies the changed flags.
     */
    public final int otherChanged;

    /**
     * Fixes kind at 6, so invoke calls ScreenLayout.render with these values.
     */
    public ComposableLambda(Function0 target, int changed, NavigationArrowStyle extra, Modifier modifier, int defaultFlags, int otherChanged) {
        this.kind = 6;
        this.target = target;
        this.changed = changed;
        this.extra = extra;
        this.modifier = modifier;
        this.otherChanged = otherChanged;
    }

    /**
     * Same fields as the next constructor, but modifier comes before extra in the parameter list.
     */
    public ComposableLambda(Object target, Modifier modifier, Object extra, int changed, int otherChanged, int kind) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
        this.extra = extra;
        this.changed = changed;
        this.otherChanged = otherChanged;
    }

    /**
     * Extra comes before modifier here; otherwise identical to the constructor above.
     */
    public ComposableLambda(Object target, Object extra, Modifier modifier, int changed, int otherChanged, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.modifier = modifier;
        this.changed = changed;
        this.otherChanged = otherChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing in 1 sets the low force bit before the flags go through
                // updateChangedFlags, so the composable reruns instead of being skipped.
                int boxChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeSupportKt.StyledBox((BoxContainerStyle) this.target, this.modifier, (ComposableContent) this.extra, composer, boxChanged, this.otherChanged);
                break;
            case 1:
                Composer composer1 = (Composer) obj;
                ((Integer) obj2).getClass();
                int columnChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeHelpers.styledContainer((ColumnContainerStyle) this.target, this.modifier, (ComposableContent) this.extra, composer1, columnChanged, this.otherChanged);
                break;
            case 2:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int rowChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeUtils.styledContainer((RowContainerStyle) this.target, this.modifier, (ComposableContent) this.extra, composer2, rowChanged, this.otherChanged);
                break;
            case 3:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here the flags come from otherChanged, while changed goes in as the fourth
                // argument of drawEntries.
                int entriesChanged = RecomposeScopeImplKt.updateChangedFlags(this.otherChanged | 1);
                EntryListComponentsKt.drawEntries((EntryList) this.target, (TabStyle) this.extra, this.modifier, this.changed, composer3, entriesChanged);
                break;
            case 4:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int hourChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TimelineHours.HourLabel((ZonedDateTime) this.target, (TimeStyle) this.extra, this.modifier, composer4, hourChanged, this.otherChanged);
                break;
            case 5:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int badgeChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ResultKt.drawBadge((Drawable) this.target, this.modifier, (BadgeStyle) this.extra, composer5, badgeChanged, this.otherChanged);
                break;
            case 6:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only the force bit is passed as flags; changed and otherChanged both travel as
                // ordinary arguments.
                int arrowChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenLayout.render((Function0)this.target, this.changed, (NavigationArrowStyle) this.extra, this.modifier, composer6, arrowChanged, this.otherChanged);
                break;
            // Any kind outside 0 to 6 lands here and needs a String target and a TornadoTextStyle
            // extra.
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int textChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextKt.StyledText((String) this.target, (TornadoTextStyle) this.extra, this.modifier, composer7, textChanged, this.otherChanged);
        }
        return Unit.INSTANCE;
    }
}
