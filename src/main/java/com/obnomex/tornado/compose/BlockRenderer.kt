package com.obnomex.tornado.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.block.BlockScope
import app.block.TvBlockFactories
import app.callaction.ScrollHolder
import com.obnomex.tornado.tv.compose.DefaultTvBlockFactories
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import app.paging.PaginatedBlock

/**
 * factories must be a DefaultTvBlockFactories, or every render call throws ClassCastException.
 */
class BlockRenderer @Inject constructor(
    private val factories: TvBlockFactories
) {
    @Composable
    fun render(
        paginatedBlock: PaginatedBlock,
        downloadStates: Map<String, DownloadState>,
        bookmarkStates: ScrollHolder,
        onItemPrimaryActionClick: (Item) -> Unit,
        onItemSecondaryActionClick: (Item, Boolean) -> Unit,
        onItemMoreActionClick: (Item) -> Unit,
        onItemOverlayClick: (Item) -> Unit,
        onExpandActionClick: () -> Unit,
        modifier: Modifier = Modifier,
        canSelfFocus: Boolean
    ) {
        // One scope carries the block, its download and bookmark state, focus flag and all click
        // callbacks to the chosen factory.
        val blockScope = BlockScope(
            paginatedBlock,
            downloadStates,
            bookmarkStates,
            canSelfFocus,
            onItemPrimaryActionClick,
            onItemSecondaryActionClick,
            onItemMoreActionClick,
            onItemOverlayClick,
            onExpandActionClick
        )

        // Each block layout, by declaration order, has its own factory
        when (paginatedBlock.block.layout.ordinal) {
            0 -> (factories as DefaultTvBlockFactories).iconsBlockFactory.bind(blockScope)
            1 -> (factories as DefaultTvBlockFactories).smallBlockFactory.bind(blockScope)
            2 -> (factories as DefaultTvBlockFactories).largeBlockFactory.bind(blockScope)
            3 -> (factories as DefaultTvBlockFactories).avatarsBlockFactory.bind(blockScope)
            4 -> (factories as DefaultTvBlockFactories).bigBlockFactory.bind(blockScope)
            5 -> (factories as DefaultTvBlockFactories).heroBlockFactory.bind(blockScope)
            6 -> (factories as DefaultTvBlockFactories).boxBlockFactory.bind(blockScope)
            7 -> (factories as DefaultTvBlockFactories).broadcastBlockFactory.bind(blockScope)
            8 -> (factories as DefaultTvBlockFactories).carouselBlockFactory.bind(blockScope)
            9 -> (factories as DefaultTvBlockFactories).detailsBlockFactory.bind(blockScope)
            10 -> (factories as DefaultTvBlockFactories).otherLayoutBlockFactory.bind(blockScope)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
