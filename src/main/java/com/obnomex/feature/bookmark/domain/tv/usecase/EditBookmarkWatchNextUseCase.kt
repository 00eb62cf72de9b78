package com.obnomex.feature.bookmark.domain.tv.usecase

import app.playback3.PlaybackState2
import com.obnomex.component.layout.domain.core.model.TvWatchNext
import com.obnomex.component.watchnext.domain.usecase.AddToWatchNextUseCase
import com.obnomex.component.watchnext.domain.usecase.DeleteFromWatchNextUseCase
import com.obnomex.component.watchnext.domain.usecase.GetWatchNextProgramFromInternalProviderIdUseCase
import com.obnomex.feature.bookmark.domain.tv.config.BookmarkDomainTvConfig
import javax.inject.Inject

/**
 * Mirrors a bookmark change in the Watch Next row: a bookmarked content is added as a watchlist
 * entry, an unbookmarked one is removed from the row. A content without watch-next data is left
 * alone.
 */
class EditBookmarkWatchNextUseCase @Inject constructor(
    val bookmarkDomainTveConfig: BookmarkDomainTvConfig,
    private val addToWatchNextUseCase: AddToWatchNextUseCase,
    private val deleteFromWatchNextUseCase: DeleteFromWatchNextUseCase,
    private val getWatchNextProgramFromInternalProviderIdUseCase: GetWatchNextProgramFromInternalProviderIdUseCase,
) {
    enum class EditType { ADD, DELETE }

    fun edit(watchNext: TvWatchNext?, editType: EditType) {
        if (watchNext == null) return
        when (editType) {
            EditType.ADD -> addToWatchNextUseCase(watchNext, PlaybackState2.Watchlist)
            EditType.DELETE -> getWatchNextProgramFromInternalProviderIdUseCase(watchNext.programId)
                ?.let { deleteFromWatchNextUseCase(it.id) }
        }
    }
}
