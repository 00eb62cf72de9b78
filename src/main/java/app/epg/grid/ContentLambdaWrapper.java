/*
 * Captures the twenty-two values of one EpgGrid call plus three int flag words, and replays the
 * call when invoked with a Composer. The first two ints are normalised with updateChangedFlags,
 * the first with its lowest bit forced on; paddingPx is passed through untouched as the last
 * argument. The Flow, list, callbacks and state holders are held by reference, so a replay sees
 * their current contents. The references themselves never change after construction.
 */
package app.epg.grid;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlinx.collections.immutable.ImmutableList;

import epg.EpgDates;

import app.epg2.EpgGridStyle;

import epg.Timeline;

import resources.EpgResourceManager;

import app.layout.legacy.ZalraTiaResourceManager;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Lambda that calls {@code EpgGrid} again with the captured parameters.
 * The changed flags are passed through {@code T.v_2.O}.
 */
public final class ContentLambdaWrapper implements Function2 {

    public final Flow pageState;
    public final ImmutableList colorScheme;
    public final EpgDates contentSpec;
    public final Function1 onSelect;
    public final EpgGridStyle dateFormatter;
    public final Function2 onDismiss;
    public final Function1 onRetry;
    public final Function0 onClick;
    public final Timeline focusRequester;
    public final boolean showHeader;
    public final boolean showFooter;
    public final EpgResourceManager layoutSpec;
    public final ZalraTiaResourceManager sizeSpec;
    public final Function0 onScroll;
    public final Modifier textStyle;
    /**
     * maxLines and elevation are boxed and may hold null. They are stored and forwarded without
     * unboxing, so a null here does not fail in this class.
     */
    public final Integer maxLines;
    public final Function0 onLoad;
    public final boolean isEnabled;
    public final Function0 onHover;
    public final Function0 onFocus;
    public final Float elevation;
    public final Function1 placeholder;
    /**
     * widthPx and heightPx serve only as the two changed-flag words for EpgGrid, and paddingPx
     * only as its trailing int; none of them is used as a size here.
     */
    public final int widthPx;
    public final int heightPx;
    public final int paddingPx;

    public ContentLambdaWrapper(Flow pageState, ImmutableList colorScheme, EpgDates contentSpec,
                                Function1 onSelect, EpgGridStyle dateFormatter, Function2 onDismiss,
                                Function1 onRetry, Function0 onClick, Timeline focusRequester,
                                boolean showHeader, boolean showFooter, EpgResourceManager layoutSpec,
                                ZalraTiaResourceManager sizeSpec, Function0 onScroll,
                                Modifier textStyle, Integer maxLines, Function0 onLoad,
                                boolean isEnabled, Function0 onHover, Function0 onFocus,
                                Float elevation, Function1 placeholder,
                                int widthPx, int heightPx, int paddingPx) {
        this.pageState = pageState;
        this.colorScheme = colorScheme;
        this.contentSpec = contentSpec;
        this.onSelect = onSelect;
        this.dateFormatter = dateFormatter;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onClick = onClick;
        this.focusRequester = focusRequester;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.layoutSpec = layoutSpec;
        this.sizeSpec = sizeSpec;
        this.onScroll = onScroll;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.onLoad = onLoad;
        this.isEnabled = isEnabled;
        this.onHover = onHover;
        this.onFocus = onFocus;
        this.elevation = elevation;
        this.placeholder = placeholder;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.paddingPx = paddingPx;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // The second argument is unboxed and dropped, so a null or non-Integer value throws before
        // EpgGrid is reached.
        final Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();

        // For example, widthPx 4 becomes 5 after OR-ing in 1, which sets the bit Compose reads as
        // force; heightPx is normalised without that bit.
        final int changed1 = RecomposeScopeImplKt.updateChangedFlags(widthPx | 1);
        final int changed2 = RecomposeScopeImplKt.updateChangedFlags(heightPx);

        // The twenty-two values go in field declaration order, followed by the Composer, the two
        // normalised words and the raw paddingPx. Reordering the fields without reordering this
        // call would pass values to the wrong parameters.
        EpgGridKt.EpgGrid(
                pageState, colorScheme, contentSpec, onSelect, dateFormatter, onDismiss, onRetry,
                onClick, focusRequester, showHeader, showFooter, layoutSpec, sizeSpec, onScroll,
                textStyle, maxLines, onLoad, isEnabled, onHover, onFocus, elevation, placeholder,
                composer, changed1, changed2, paddingPx
        );
        return Unit.INSTANCE;
    }
}
