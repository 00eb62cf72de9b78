package app.epg.grid;

import Ss.M_2;

import app.topnav.TopNavEpgStyle;

import epg.EpgDates;

import epg.Timeline;

import resources.EpgResourceManager;

import Ju.c_2;

import z.T0_2;

import D.l_2;


import gt.a_2;

import gt.k_2;

import gt.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;


/**
 * Lambda that calls {@code EpgDatePicker} again with the captured parameters.
 */
public final class ContentCallback implements n_2 {

    /**
     * These fields hold the EpgDatePicker arguments unchanged. widthPx and heightPx only feed the
     * two flag words.
     */
    public final TopNavEpgStyle viewModel;
    public final EpgDates onAction;
    public final k_2 onDismiss;
    public final EpgResourceManager state;
    public final c_2 items;
    public final a_2 onClick;
    public final a_2 onSelect;
    public final T0_2 textState;
    public final float fontSize;
    public final FocusRequester focusRequester;
    public final l_2 focusOptions;
    public final Timeline onHover;
    public final Modifier modifier;
    public final int widthPx;
    public final int heightPx;

    public ContentCallback(TopNavEpgStyle viewModel, EpgDates onAction,
            k_2 onDismiss, EpgResourceManager state,
            c_2 items, a_2 onClick, a_2 onSelect,
            T0_2 textState, float fontSize, FocusRequester focusRequester,
            l_2 focusOptions, Timeline onHover,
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

    /**
     * The second argument must be an Integer. It is unboxed and discarded, because the flags
     * always come from the captured widthPx and heightPx.
     */
    @Override
    public Object invoke(Object arg1, Object arg2) {
        final Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();

        // Bit 0 is forced on before conversion, for example widthPx 4 becomes 5. heightPx is
        // converted as is.
        final int changed1 = RecomposeScopeImplKt.updateChangedFlags(widthPx | 1);
        final int changed2 = RecomposeScopeImplKt.updateChangedFlags(heightPx);

        // Unlike EpgGrid, nothing follows the two flag words. The argument order must match
        // EpgDatePicker's parameters.
        EpgDatePickerKt.EpgDatePicker(
                viewModel, onAction, onDismiss, state, items, onClick, onSelect,
                textState, fontSize, focusRequester, focusOptions, onHover,
                modifier, composer, changed1, changed2
        );
        return M_2.a;
    }
}
