/*
 * Maps a Boolean from an Rx stream to a ChangeBookmark event carrying that flag with the item and
 * source of the stored BookmarkClick.
 */
package com.obnomex.component.layout.presentation;

import io.reactivex.rxjava3.functions.Function;

public final class LegacyEntityStateMapper implements Function {
    public final LegacyZalraTiaViewModel.Event.BookmarkClick state;

    public LegacyEntityStateMapper(LegacyZalraTiaViewModel.Event.BookmarkClick bookmarkClick) {
        this.state = bookmarkClick;
    }

    @Override
	public final Object apply(Object obj) {
        return new LegacyZalraTiaViewModel.ChangeEvent.ChangeBookmark(this.state.item, this.state.source, ((Boolean) obj).booleanValue());
    }
}
