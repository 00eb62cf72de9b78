package app.layout5

import app.core2.getOrThrow
import com.obnomex.component.layout.domain.usecase.LegacyDefaultGetBlockItemsUseCase
import content.metadata.PaginationInfo

/**
 * Fetches one page of a block's items and unwraps the result.
 */
internal suspend fun fetchBlockItems(
    useCase: LegacyDefaultGetBlockItemsUseCase,
    layoutId: String,
    blockId: String,
    pageId: String,
    contentId: String,
    offset: Int,
    limit: Int
) = useCase.getBlockUseCase.repository.getBlock(
    layoutId,
    blockId,
    pageId,
    contentId,
    PaginationInfo(offset, limit)
).getOrThrow()
