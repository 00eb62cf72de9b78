package com.obnomex.component.layout.presentation

import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ChangeEvent
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ClickEvent
import io.reactivex.rxjava3.functions.Function

/**
 * The bookmark state the server kept for the clicked item, as a change of that item in its block.
 */
class BookmarkChangeMapper(private val action: ClickEvent.BookmarkClick) : Function<Boolean, ChangeEvent> {
    override fun apply(isBookmarked: Boolean): ChangeEvent =
        ChangeEvent.ChangeBookmark(action.pagedBlock, action.item, isBookmarked)
}
