/*
 * Captures all arguments of one EpgDatePicker call so the call can be replayed. When invoked with
 * a Composer, it rebuilds two changed-flag words from widthPx and heightPx. It then calls
 * EpgDatePickerKt.EpgDatePicker with the thirteen other captured values in their original order.
 * Every field is final and set once, so each replay passes the same inputs.
 */
package app.epg.grid;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.Unit;

import app.topnav.TopNavEpgStyle;

import epg.EpgDates;

import epg.Timeline;

import resources.EpgResourceManager;

import kotlinx.collections.immutable.ImmutableList;

import androidx.compose.foundation.ScrollState;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;


/**
 * Lambda that calls {@code EpgDatePicker} again with the captured parameters.
 */
public final class ContentCallback implements Function2 {

    public final TopNavEpgStyle viewModel;
    public final EpgDates onAction;
    public final Function1 onDismiss;
    public final EpgResourceManager state;
    public final ImmutableList items;
    public final Function0 onClick;
    public final Function0 onSelect;
    public final ScrollState textState;
    public final float fontSize;
    public final FocusRequester focusRequester;
    public final MutableInteractionSource focusOptions;
    public final Timeline onHover;
    public final Modifier modifier;
    /**
     * Despite their names, widthPx and heightPx are used only as the two changed-flag words handed
     * to EpgDatePicker, never as sizes.
     */
    public final int widthPx;
    public final int heightPx;

    public ContentCallback(TopNavEpgStyle viewModel, EpgDates onAction,
            Function1 onDismiss, EpgResourceManager state,
            ImmutableList items, Function0 onClick, Function0 onSelect,
            ScrollState textState, float fontSize, FocusRequester focusRequester,
            MutableInteractionSource focusOptions, Timeline onHover,
            Modifier modifier, int widthPx, int heightPx) {
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.state = state;
        this.items = items;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.textState = textState;
        this.fontSize = fontSize;
        this.focusRequester = focusRequester;
        this.focusOptions = focusOptions;
        this.onHover = onHover;
        this.modifier = modifier;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Only arg1 is used. arg2 is unboxed and dropped, so a null or non-Integer second argument
        // throws instead of being ignored.
        final Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();

        // OR-ing in 1 sets the lowest bit, which Compose reads as forcing the call to run instead
        // of skipping it. For example, widthPx 6 becomes 7 before it is normalised.
        final int changed1 = RecomposeScopeImplKt.updateChangedFlags(widthPx | 1);
        final int changed2 = RecomposeScopeImplKt.updateChangedFlags(heightPx);

        EpgDatePickerKt.EpgDatePicker(
                viewModel, onAction, onDismiss, state, items, onClick, onSelect,
                textState, fontSize, focusRequester, focusOptions, onHover,
                modifier, composer, changed1, changed2
        );
        return Unit.INSTANCE;
    }
}
