/*
 * Captures every argument of callToActionContent, including the stored flags, and replays that
 * call when invoked with a Composer and an Integer. The Integer is only cast, so null or a
 * non-Integer throws before anything is drawn. Each call passes the captured values in
 * callToActionContent's parameter order, with flags that have bit 0 added and go through
 * updateChangedFlags.
 */
package app.calltoaction;

import kotlin.Unit;


import app.callaction.DownloadStateHolder;
import app.callaction.ScrollHolder;

import app.tornado2.ActionItem;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PlaylistCardInvoker implements kotlin.jvm.functions.Function2 {
    public final JumbotronSquareStyle style;
    public final ActionItem actionItem;
    public final List items;
    public final DownloadStateHolder downloadStateHolder;
    public final ScrollHolder scrollHolder;
    public final kotlin.jvm.functions.Function0 onPrimaryClick;
    public final kotlin.jvm.functions.Function1 onSecondaryClick;
    public final kotlin.jvm.functions.Function0 onOverlayClick;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * Kept exactly as the caller passed it. For example, a stored 6 becomes 6 | 1 = 7 before going
     * into updateChangedFlags, and the field itself is never changed.
     */
    public final int flags;

    public PlaylistCardInvoker(JumbotronSquareStyle style, ActionItem actionItem, List list, DownloadStateHolder downloadStateHolder,
                ScrollHolder scrollHolder, kotlin.jvm.functions.Function0 onPrimaryClick, kotlin.jvm.functions.Function1 onSecondaryClick, kotlin.jvm.functions.Function0 onOverlayClick,
                boolean enabled, Modifier modifier, int i) {
        this.style = style;
        this.actionItem = actionItem;
        this.items = list;
        this.downloadStateHolder = downloadStateHolder;
        this.scrollHolder = scrollHolder;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onOverlayClick = onOverlayClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object component1, Object component2) {
        Composer composer = (Composer) component1;
        ((Integer) component2).getClass();
        // Bit 0 is or-ed into the stored flags before T.v_2.O; the stored value itself stays
        // unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Every argument is positional and several share types (two Function0, a Modifier among
        // them), so swapping onPrimaryClick and onOverlayClick would compile but route the clicks
        // wrongly.
        CallToActionLayoutKt.callToActionContent(style, actionItem, items, downloadStateHolder, scrollHolder, onPrimaryClick, onSecondaryClick, onOverlayClick, enabled, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
