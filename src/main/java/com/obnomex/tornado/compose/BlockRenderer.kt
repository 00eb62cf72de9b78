/*
 * Composes one paginated block by packing its data, download and bookmark states, and item
 * callbacks into a BlockScope, then handing that scope to the factory for the block's template.
 * Templates are picked by the ordinal of templateId, so the enum's declaration order must match
 * the branches below. The injected TvBlockFactories is cast to DefaultTvBlockFactories in every
 * branch, so any other implementation fails with ClassCastException when a block renders.
 */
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
import app.tornado2.DownloadState
import com.obnomex.component.layout.domain.core.model.Item

class BlockRenderer @Inject constructor(
    private val factories: TvBlockFactories
) {
    @Composable
    fun render(
        paginatedBlock: PaginatedBlock,
        downloadStates: Map<String, DownloadState>,
        bookmarkStates: ScrollHolder,
        onItemPrimaryActionClick: (Item) -> Unit,
        onItemSecondaryActionClick: (Item, Int) -> Unit,
        onItemMoreActionClick: (Item) -> Unit,
        onItemOverlayClick: (Item) -> Unit,
        onExpandActionClick: () -> Unit,
        modifier: Modifier = Modifier,
        canSelfFocus: Boolean
    ) {
        // The item lambdas cast at click time, so a non-Item value or a non-Int index throws
        // ClassCastException there.
        val blockScope = BlockScope(
            paginatedBlock,
            downloadStates,
            bookmarkStates,
            canSelfFocus,
            // The scope's callbacks take untyped items; the templates hand them the items they show.
            { onItemPrimaryActionClick(it as Item) },
            { item, index -> onItemSecondaryActionClick(item as Item, index as Int) },
            { onItemMoreActionClick(it as Item) },
            { onItemOverlayClick(it as Item) },
            onExpandActionClick
        )

        // Each block template, by declaration order, has its own factory
        when (paginatedBlock.block.templateId.ordinal) {
            // For example, ordinal 2 binds the grid factory, ordinal 10 binds unknown, and an
            // ordinal of 11 or more throws NoWhenBranchMatchedException.
            0 -> (factories as DefaultTvBlockFactories).horizontalList.bind(blockScope)
            1 -> (factories as DefaultTvBlockFactories).belly.bind(blockScope)
            2 -> (factories as DefaultTvBlockFactories).grid.bind(blockScope)
            3 -> (factories as DefaultTvBlockFactories).gridPaginated.bind(blockScope)
            4 -> (factories as DefaultTvBlockFactories).bellyPaginated.bind(blockScope)
            5 -> (factories as DefaultTvBlockFactories).slideShow.bind(blockScope)
            6 -> (factories as DefaultTvBlockFactories).solo.bind(blockScope)
            7 -> (factories as DefaultTvBlockFactories).spotlightContent.bind(blockScope)
            8 -> (factories as DefaultTvBlockFactories).privaNia.bind(blockScope)
            9 -> (factories as DefaultTvBlockFactories).thirdParty.bind(blockScope)
            10 -> (factories as DefaultTvBlockFactories).unknown.bind(blockScope)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
