/*
 * Adapts a paged-list render call to a two-argument function that a composer can invoke. It holds
 * every argument for ImageBinder.render and forwards them unchanged, adding only the invoking
 * Composer and recomputed changed flags. The Integer second argument is unboxed but otherwise
 * ignored.
 */
package app.paging3;

import androidx.paging.compose.a_2;

import app.layout.Slot;

import kotlin.Unit;


import app.view.draw.ImageBinder;

import app.lambda.ComposableLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PagedListContent implements Function2 {

    public final List items;
    public final a_2 pagingItems;
    public final int index;
    public final Slot leadingSlot;
    public final Slot trailingSlot;
    /**
     * Holds PaddingValues despite its name and is passed in the sixth render position.
     */
    public final PaddingValues textStyle;
    /**
     * Holds a Modifier and is passed in the seventh render position.
     */
    public final Modifier colors;
    public final Function3 onClick;
    public final ComposableLambda modifier;
    /**
     * Base changed flags, which get bit 0 set and are then run through updateChangedFlags on each
     * invoke.
     */
    public final int changed;
    /**
     * Passed to render as is, without any update.
     */
    public final int changedFlags;

    public PagedListContent(List items, a_2 pagingItems, int index, Slot leadingSlot, Slot trailingSlot, PaddingValues textStyle, Modifier colors, Function3 onClick, ComposableLambda modifier, int changed, int changedFlags) {
        this.items = items;
        this.pagingItems = pagingItems;
        this.index = index;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.textStyle = textStyle;
        this.colors = colors;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();

        // Setting bit 0 before the update turns changed 6 into 7, and changed 7 stays 7.
        int composed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ImageBinder.render(
                items,
                pagingItems,
                index,
                leadingSlot,
                trailingSlot,
                textStyle,
                colors,
                onClick,
                modifier,
                composer,
                composed,
                changedFlags
        );

        // Returns Unit because the function exists only for its side effect of rendering.
        return Unit.INSTANCE;
    }
}
