/*
 * Turns each click event from the view model into a stream of change events, choosing the work by
 * the event's subtype. Loads run as coroutines on the view model's default dispatcher and are
 * bridged into RxJava with rxSingle; the Function and Consumer classes in this package shape their
 * results. Most branches emit a Loading event or a placeholder block first, then the loaded
 * result. Some work happens when apply runs rather than when the stream is subscribed: cancelling
 * a block's running load, reporting the selector click and posting download navigation.
 */
package com.obnomex.component.layout.presentation

import blockitems.BlockItemsMapper
import app.layout6.toRequest as createBlockItemsRequest
import app.layout6.indexOfBlock as selectedAlternativeIndex
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.ItemPagination
import com.obnomex.component.layout.domain.core.model.watchNext
import com.obnomex.component.navigation.domain.ContextualDownloadActionDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import event.Event
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ChangeEvent
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ClickEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import content.metadata.PaginationInfo as LayoutQuery
import app.layout.legacy.DisposableCacheConsumer as BlockSubscriptionConsumer
import app.layout.legacy.LayoutFlowMapper as LayoutSingleMapper
import app.layout.legacy.fetchBlock
import app.layout.legacy.fetchBlockByItem
import app.layout.legacy.LayoutEventConsumer as ViewModelConsumer

class ActionTransformer(private val viewModel: LegacyZalraTiaViewModel) :
        Function<ClickEvent, ObservableSource<out ChangeEvent>> {

    override fun apply(action: ClickEvent): ObservableSource<out ChangeEvent> {
        // In the RefreshLayout branch, startWithItem puts Loading ahead of the load, and
        // onErrorReturn comes after it. So a failure at any earlier step (the load, either
        // LayoutSingleMapper, the navigation mapping) still arrives after Loading as one Error
        // event, and the stream then completes normally.
        return when (action) {
            is ClickEvent.RefreshLayout ->
                    rxSingle(viewModel.dispatcher.defaultDispatcher, LoadLayoutCoroutine(viewModel, action))
                            .flatMap(LayoutSingleMapper(viewModel, 0))
                            .flatMap(LayoutSingleMapper(viewModel, 1))
                            .doOnSuccess(ViewModelConsumer(viewModel, 1))
                            .flatMapObservable(NavigationRequestMapper(action, viewModel))
                            .startWithItem(ChangeEvent.Loading(action.layoutInfo))
                            .onErrorReturn(NavigationErrorHandler(action, viewModel))
                            .doOnSubscribe(ViewModelConsumer(viewModel, 2))
            is ClickEvent.RefreshBlocks -> {
                val info = action.layoutInfo
                val sectionCode = info.sectionCode
                val entity = action.layout.entity
                val entityType = entity.type
                val entityId = entity.id
                // There is one Single per paged block. If a fetch or mapping fails,
                // onErrorReturnItem returns the unchanged pagedBlock, so one bad block does not
                // fail the whole refresh. The index given to BlockSubscriptionConsumer is the
                // block's position in action.pagedBlocks.
                val blockSources = action.pagedBlocks.mapIndexed { index, pagedBlock ->
                    val query = LayoutQuery.DEFAULT
                    rxSingle(
                            viewModel.dispatcher.defaultDispatcher,
                    ) { viewModel.fetchBlockByItem(sectionCode, entityType, entityId, pagedBlock, query) }
                            .map(BlockItemsMapper(pagedBlock, viewModel, sectionCode, entityType, entityId))
                            .onErrorReturnItem(pagedBlock)
                            .doOnSubscribe(BlockSubscriptionConsumer(viewModel, index, 1))
                }
                // concatEager subscribes to every block load at once but emits the results in
                // source order, so toList keeps each block at its original position. With no paged
                // blocks, ChangeContent carries an empty list.
                Single.concatEager(blockSources)
                        .toList()
                        .map(LayoutBlockListMapper(action))
                        .toObservable()
                        .startWithItem(ChangeEvent.Loading(info))
            }
            is ClickEvent.BlockSelectorClick -> {
                val selectedIndex = action.selectorIndex
                val pagedBlock = action.pagedBlock
                // This position in the view model's block list keys blockDisposables, the
                // fallback, the result mapper and the subscription consumer.
                val blockIndex = viewModel.getIndexOfBlock(pagedBlock)
                val block = pagedBlock.block
                // With no alternative content or no concurrent blocks, the click yields no change,
                // and none of the later side effects run.
                val concurrentBlock = block.alternativeContent?.concurrentBlocks?.get(selectedIndex)
                        ?: return Observable.empty()
                val concurrentBlockId = concurrentBlock.id
                // This also returns before the running load is cancelled or the click is reported.
                val layout = viewModel.layoutState ?: return Observable.empty()
                val entityType = layout.entity.type
                val entityId = layout.entity.id
                val sectionCode = action.layoutInfo.sectionCode
                val query = LayoutQuery.DEFAULT
                // Emitted instead of the loaded block when loading it fails
                val fallback: Observable<ChangeEvent> =
                        if (selectedIndex == block.selectedAlternativeIndex()) {
                            Observable.just(
                                    LegacyZalraTiaViewModel.buildChangePagedBlock(
                                            action,
                                            viewModel,
                                            sectionCode,
                                            entityType,
                                            entityId,
                                            blockIndex,
                                            pagedBlock.block,
                                            action.selectorIndex
                                    )
                            )
                        } else {
                            Observable.empty()
                        }
                // Cancels the load still running for this block
                viewModel.blockDisposables.remove(blockIndex)?.dispose()
                // The click is reported at apply time, whether or not the new block then loads.
                viewModel.taggingPlan.reportBlockSelectorClick(layout, block, concurrentBlock)
                val blockChanges = rxSingle(
                        viewModel.dispatcher.defaultDispatcher,
                ) { viewModel.fetchBlock(sectionCode, entityType, entityId, concurrentBlockId, query) }
                        .map(BlockResultMapper(action, viewModel, sectionCode, entityType, entityId, blockIndex))
                        .toObservable()
                // Placeholder page size: the new block's itemsPerPage, else the current item
                // count, else 1, and never below 1. For example, a null itemsPerPage with 0
                // current items gives 0, which is raised to 1.
                val pageSize = (concurrentBlock.content?.pagination?.itemsPerPage
                        ?: pagedBlock.pagedItems?.size
                        ?: 1).coerceAtLeast(1)
                val loadingBlock = pagedBlock.copy(
                        pagedItems = viewModel.emptyPagedListFactory.create(emptyList(), pageSize),
                        selectorIndex = selectedIndex
                )
                // Because onErrorResumeWith comes after startWithItem, the placeholder is already
                // out when a load fails, and the fallback, if any, follows it.
                blockChanges
                        .startWithItem(ChangeEvent.ChangePagedBlock(loadingBlock, viewModel.getIndexOfBlock(pagedBlock)))
                        .onErrorResumeWith(fallback)
                        .doOnSubscribe(BlockSubscriptionConsumer(viewModel, blockIndex, 0))
            }
            is ClickEvent.BookmarkClick -> {
                // The requested state is the opposite of the item's current state. The state the
                // server kept is emitted only after the update completes.
                val isBookmarked = !action.isBookmarked
                viewModel.updateBookmarkUseCase.updateBookmark(action.entityId, action.entityType, isBookmarked, action.item.watchNext)
                        .map(BookmarkChangeMapper(action))
                        .toObservable()
                        .doOnSubscribe(ViewModelConsumer(viewModel, 0))
            }
            is ClickEvent.Download -> {
                val layout = viewModel.layoutState
                val info = viewModel.layoutInfo
                // Navigation is posted only when both the layout state and the layout info exist.
                // No change event is emitted in either case.
                if (layout != null && info != null) {
                    val target = action.target
                    viewModel.navigationLiveData.postValue(Event(NavigationRequest.DestinationRequest(ContextualDownloadActionDestination(target.id, target.type, info.sectionCode, null))))
                }
                Observable.empty()
            }
            is ClickEvent.RemoveItem -> {
                // RemoveItem acts only on the Content state. The guards below return empty for an
                // out-of-range index (such as -1) or for a block that is not a LayoutBlock with
                // content.
                val state = viewModel.viewState as? LegacyZalraTiaViewModel.ViewState.Content
                        ?: return Observable.empty()
                val blockIndex = action.blockIndex
                val item = action.item
                val pagedBlock = state.pagedBlocks.getOrNull(blockIndex) ?: return Observable.empty()
                val block = pagedBlock.block
                val content = (block as? Block.LayoutBlock)?.content ?: return Observable.empty()
                val pagination = content.pagination
                val layoutBlock = block as? Block.LayoutBlock ?: return Observable.empty()
                val itemsPerPage = pagination.itemsPerPage.coerceAtLeast(1)
                val items = pagedBlock.pagedItems?.snapshot()?.filterNotNull() ?: emptyList()
                // Subtracting an element from a List removes only the first equal item, so the
                // size difference below is 1 if the item was present and 0 if not.
                val remainingItems = items - item
                // The items left on the page are itemsPerPage minus the removed count. For
                // example, itemsPerPage 10 with the item found gives 9, itemsPerPage 1 gives 0,
                // and a missing item leaves the count at itemsPerPage.
                val remainingCount = itemsPerPage - (items.size - remainingItems.size)
                // A page that would be left empty removes the whole block instead of rebuilding
                // it.
                if (remainingCount < 1) {
                    return Observable.just(ChangeEvent.RemovePagedBlock(blockIndex))
                }
                // The rebuilt block drops the item and stores the reduced count as itemsPerPage,
                // keeping nextPage and totalItems.
                val newBlock = layoutBlock.copy(
                        content = content.copy(
                                items = content.items - item,
                                pagination = ItemPagination(remainingCount, pagination.nextPage, pagination.totalItems)
                        )
                )
                val entity = state.layout.entity
                // The request holds only the remaining items that are Item instances, copied into
                // a new ArrayList.
                val request = newBlock.createBlockItemsRequest(
                        state.layoutInfo.sectionCode,
                        entity.type,
                        entity.id,
                        ArrayList(remainingItems.filterIsInstance<Item>()),
                        true
                )
                // A new paged list built from that request replaces the block at the same index.
                val newPagedBlock = pagedBlock.copy(block = newBlock, pagedItems = viewModel.blockPagedListFactory.createPagedList(request))
                Observable.just(ChangeEvent.ChangePagedBlock(newPagedBlock, blockIndex))
            }
        }
    }
}
