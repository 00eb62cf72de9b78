/*
 * Folds each change event from the view model into a new view state, acting as an RxJava
 * BiFunction that takes the previous state and the event. Loading and error events build fresh
 * states from the layout info. A layout change turns every block into a paged block through the
 * view model's paged-list factory, trims trailing blocks, and yields an alert, empty or content
 * state. Later events patch an existing Content state by copying it with a state delta that names
 * what changed, and return the incoming state unchanged when it is not Content. Factories, the
 * tracking plan, the render start time and the callbacks are all read from the given view model at
 * call time.
 */
package com.obnomex.component.layout.presentation

import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.InitialStateDelta
import app.layout.legacy.AlertModel
import android.os.SystemClock
import blockalternatives.supportedAlternativeTemplates
import app.layout6.toRequest
import app.layout.legacy.DispatchEntry
import com.obnomex.component.layout.domain.core.model.Target.App.Downloads
import com.obnomex.component.navigation.presentation.NavigationRequest
import event.Event
import blocktemplates.contentTemplates
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.background
import com.obnomex.component.layout.domain.core.model.description
import com.obnomex.component.layout.domain.core.model.entries
import com.obnomex.component.layout.domain.core.model.getIconAt
import com.obnomex.component.layout.domain.core.model.image
import com.obnomex.component.layout.domain.core.model.label
import com.obnomex.component.layout.domain.core.model.title
import com.obnomex.tornado.drawable.IconRef
import app.tornado2.toIconRef
import navigation.filterNavigationGroups
import navigation.filterPrimaryNavigation
import layout.paged.PagedBlock

/**
 * Keeps no state of its own: the view model is used only to read factories, tracking and timing,
 * and to wire alert actions back to it.
 */
class LegacyZalraTiaReducer(private val viewModel: LegacyZalraTiaViewModel) :
    io.reactivex.rxjava3.functions.BiFunction<LegacyZalraTiaViewModel.ViewState, LegacyZalraTiaViewModel.ChangeEvent, LegacyZalraTiaViewModel.ViewState> {
    /**
     * Every event type returns a state; any other event type throws NoWhenBranchMatchedException.
     */
    override fun apply(viewState: LegacyZalraTiaViewModel.ViewState, changeEvent: LegacyZalraTiaViewModel.ChangeEvent): LegacyZalraTiaViewModel.ViewState {
        if (changeEvent is LegacyZalraTiaViewModel.ChangeEvent.Loading) {
            val layout = changeEvent.layoutInfo
            // The override is derived from the layout info, as in the error branch.
            return LegacyZalraTiaViewModel.ViewState.Loading(layout, layout.toOverrideFromLayout())
        } else if (changeEvent is LegacyZalraTiaViewModel.ChangeEvent.Error) {
            val changeError = changeEvent as LegacyZalraTiaViewModel.ChangeEvent.Error
            val alertModelFactory = this.viewModel.legacyAlertModelFactory
            val error = changeError.error
            val isDownloadToGoEnabled = changeError.isDownloadToGoEnabled
            // The alert icon comes from the branding of the layout state the view model currently
            // holds; without a layout state, metadata or icon, the alert is built with a null
            // icon.
            val layoutState = this.viewModel.layoutState
            val metadata = layoutState?.metadata
            val iconImage = metadata?.branding?.icon
            var iconRef: IconRef? = null
            if (layoutState != null && metadata != null && iconImage != null) {
                iconRef = iconImage.toIconRef()
            }
            // Retry from the error alert reloads through refresh(), while its downloads action opens
            // the downloads.
            val ok: () -> Unit = { this.viewModel.refresh() }
            val provider = {
                this.viewModel.navigationLiveData.postValue(Event(NavigationRequest.TargetRequest(Downloads("main"), null, false, false)))
            }
            // The error, the downloads flag and both callbacks go to the factory, which decides
            // how they appear in the alert.
            val alertModel = alertModelFactory.toAlertModel(
                LegacyAlertModelFactory.AlertState.Error(
                    error,
                    isDownloadToGoEnabled,
                    ok,
                    iconRef = iconRef,
                    goToDownloadsAction = provider
                )
            )
            val layout = changeError.layoutInfo
            return LegacyZalraTiaViewModel.ViewState.Error(
                layout,
                layout.toOverrideFromLayout(),
                alertModel
            )
        } else if (changeEvent is LegacyZalraTiaViewModel.ChangeEvent.ChangeLayout) {
            val changeLayout = changeEvent
            // Read once here; both tracking calls subtract it from the elapsed realtime to report
            // render duration in milliseconds, e.g. a start of 10000 and a now of 10350 give 350.
            val startRenderTimestamp = this.viewModel.startElapsedRealtime
            val layout2 = changeLayout.layout
            val layoutData = changeLayout.layoutInfo
            val maybeLayout = layout2.blocks
            // Presized to the block count; each block becomes one paged block in the same order,
            // so indices match layout2.blocks before trimming.
            val listPaged = ArrayList<PagedBlock>(maybeLayout.size)
            val iterator = maybeLayout.iterator()
            while (iterator.hasNext()) {
                val rawBlock = iterator.next()
                val block = rawBlock
                val sectionCode = layoutData.sectionCode
                val owner = layout2.entity
                // Each request carries the section code and the owning entity's type and id, and a
                // paged list is created for every block, including blocks the trim below later
                // drops.
                val request2 = block.toRequest(
                    sectionCode,
                    owner.type,
                    owner.id,
                    null,
                    true
                )
                val pagedList = this.viewModel.blockPagedListFactory.createPagedList(
                    request2
                )
                val pagedBlock = PagedBlock(block, pagedList)
                listPaged.add(pagedBlock)
            }
            // Keeps the blocks up to the last enabled block that uses a content template
            // and has a supported alternative content.
            val independentPagedBlocks = listPaged.dropLastWhile { pagedBlock ->
                val block2 = pagedBlock.block
                // A disabled block at the tail is dropped whatever its content.
                if (!block2.templateId.isEnabled) return@dropLastWhile true
                // The layout content template id is checked first, then the third-party reference;
                // a tail block matching neither in contentTemplates is dropped.
                val layoutTemplate = (block2 as? Block.LayoutBlock)?.content?.contentTemplateId
                if (!contentTemplates.contains(layoutTemplate)) {
                    val thirdPartyTemplate = (block2 as? Block.ThirdPartyBlock)?.content?.reference
                    if (!contentTemplates.contains(thirdPartyTemplate)) return@dropLastWhile true
                }
                val alternative = block2.alternativeContent
                val selectorTempl = alternative?.selectorTemplateId
                // Otherwise the block ends the trim only when its alternative selector template is
                // supported. Example: with blocks A, B and C where only B qualifies, A and B stay
                // and C is dropped; A stays even if it does not qualify, because the trim stops at
                // the first kept block from the end.
                !supportedAlternativeTemplates.contains(selectorTempl)
            }
            // A layout starting with an alert block is shown as an alert.
            val firstBlock = layout2.blocks.firstOrNull()
            var alertData: Pair<Block, Item>? = null
            // Only the first block is checked. It must be a layout block with the AlertView
            // template and at least one item, and that first item supplies the alert.
            if (firstBlock != null) {
                val layoutBlockContent2 = (firstBlock as? Block.LayoutBlock)?.content
                if (layoutBlockContent2 != null && layoutBlockContent2.contentTemplateId == "AlertView") {
                    val firstItem = layoutBlockContent2.items.firstOrNull()
                    if (firstItem != null) {
                        alertData = Pair(firstBlock, firstItem)
                    }
                }
            }
            // The alert path runs before the empty check, so a layout that starts with an alert
            // shows it even when no blocks survive the trim.
            if (alertData != null) {
                val blockAlert = alertData.first
                val itemAlert = alertData.second
                val taggingPlan = this.viewModel.taggingPlan
                val layout = changeLayout.layout
                val sectionCode = changeLayout.layoutInfo.sectionCode
                val layoutType = changeLayout.layoutInfo.type
                val layoutId = changeLayout.layoutInfo.id
                val renderDuration = SystemClock.elapsedRealtime() - startRenderTimestamp
                taggingPlan.onEventTracked(
                    layout,
                    sectionCode,
                    layoutType,
                    layoutId,
                    renderDuration
                )
                // The first non-null entry becomes the secondary action, while the item's own
                // action feeds the primary label, icon name and listener.
                val action = itemAlert.entries.firstOrNull { it != null }
                val override = changeLayout.layoutInfo.toOverrideFromLayout()
                val title = itemAlert.title
                val description = itemAlert.description
                val label = itemAlert.label
                val ic = itemAlert.getIconAt(2)
                val iconF = ic?.toIconRef()
                val back = itemAlert.background
                // The background is referenced as a service icon by its id, and the image id is
                // passed as the background url.
                val serviceIcon = back?.let { IconRef.ServiceIcon(it.id) }
                val image = itemAlert.image
                val backgroundUrl = image?.id
                val actionLabel = itemAlert.action?.label
                val iconIc = itemAlert.action?.icon
                val imageFormat = iconIc?.name
                // Both listeners dispatch through DispatchEntry with the view model, the alert
                // block and item, their own action and 0; each is null when its action is missing.
                val alertActionListener = itemAlert.action?.let { alertAction ->
                    DispatchEntry(this.viewModel, blockAlert, itemAlert, alertAction, 0) as () -> Unit
                }
                val action2 = action?.label
                val listener = action?.let { secondaryAction ->
                    DispatchEntry(this.viewModel, blockAlert, itemAlert, secondaryAction, 0) as () -> Unit
                }
                val model = AlertModel(
                    title,
                    description,
                    label,
                    iconF,
                    serviceIcon,
                    backgroundUrl,
                    actionLabel,
                    alertActionListener,
                    primaryIconName = imageFormat,
                    secondaryLabel = action2,
                    secondaryClickListener = listener
                )
                // An alert layout becomes an Error state that carries the alert model, with the
                // override taken from the layout info, not from the entity.
                return LegacyZalraTiaViewModel.ViewState.Error(
                    changeLayout.layoutInfo,
                    override,
                    model
                )
            }
            // When no blocks remain after trimming, the view model builds the empty state, and no
            // tracking event is sent on this path.
            if (independentPagedBlocks.isEmpty()) {
                return this.viewModel.buildEmptyState(
                    changeLayout.layout,
                    changeLayout.layoutInfo
                )
            }
            val taggingPlan = this.viewModel.taggingPlan
            val layout = changeLayout.layout
            val sectionCode = changeLayout.layoutInfo.sectionCode
            val navigation = changeLayout.layoutInfo.navigation
            val layoutType = changeLayout.layoutInfo.type
            val layoutId = changeLayout.layoutInfo.id
            val renderDuration = SystemClock.elapsedRealtime() - startRenderTimestamp
            taggingPlan.onEventTracked(
                layout,
                sectionCode,
                layoutType,
                layoutId,
                renderDuration
            )
            // Primary navigation and navigation groups are filtered only when navigation exists,
            // otherwise both are null. The state holds the trimmed blocks, the initial delta, the
            // override from the entity and a fresh timestamp.
            return LegacyZalraTiaViewModel.ViewState.Content(
                changeLayout.layout,
                navigation?.let { filterPrimaryNavigation(it) },
                navigation?.let { filterNavigationGroups("2", it) },
                independentPagedBlocks,
                InitialStateDelta,
                changeLayout.layoutInfo,
                layout.toOverrideFromEntity(),
                SystemClock.elapsedRealtime()
            )
        } else if (changeEvent is LegacyZalraTiaViewModel.ChangeEvent.ChangeContent) {
            val changeContentEvent = changeEvent
            // Takes already built paged blocks straight from the event, so no trimming, alert
            // check or tracking happens here; the navigation, delta, override and timestamp are
            // set as on a layout change.
            return LegacyZalraTiaViewModel.ViewState.Content(
                changeContentEvent.layout,
                changeContentEvent.layoutInfo.navigation?.let { filterPrimaryNavigation(it) },
                changeContentEvent.layoutInfo.navigation?.let { filterNavigationGroups("2", it) },
                changeContentEvent.pagedBlocks,
                InitialStateDelta,
                changeContentEvent.layoutInfo,
                changeContentEvent.layout.toOverrideFromEntity(),
                SystemClock.elapsedRealtime()
            )
        } else if (changeEvent is LegacyZalraTiaViewModel.ChangeEvent.ChangePagedBlock) {
            val blockIndex =
                changeEvent.index
            // Replaces one block in a copied list and records the block and its index in the
            // delta; an index outside the current list makes set throw IndexOutOfBoundsException.
            if (viewState is LegacyZalraTiaViewModel.ViewState.Content) {
                val newPagedBlockItems =
                    viewState.pagedBlocks.toMutableList()
                val pagedBlock =
                    changeEvent.pagedBlock
                newPagedBlockItems.set(blockIndex, pagedBlock)
                return viewState.copy(
                    pagedBlocks = newPagedBlockItems,
                    stateDelta = LegacyZalraTiaViewModel.StateDelta.PagedBlockUpdate(
                        changeEvent.pagedBlock,
                        blockIndex
                    )
                )
            }
            return viewState
        } else if (changeEvent is LegacyZalraTiaViewModel.ChangeEvent.ChangeBookmark) {
            val changeBookmark = changeEvent
            val bookmarkBlock = changeBookmark.item
            if (viewState is LegacyZalraTiaViewModel.ViewState.Content) {
                val pagedBlock = changeBookmark.pagedBlock
                // Three indices locate the bookmark: the first entry targeting a bookmark, the
                // block's position from the view model, and the item's position in the block's
                // paged items. The entry and item indices are -1 when not found, and the item
                // index is also -1 when the block has no paged items.
                val childActionIndex =
                    bookmarkBlock.entries.indexOfFirst { it?.target is Target.App.Bookmark }
                val primaryNavIndex =
                    this.viewModel.getIndexOfBlock(pagedBlock)
                val childBlockIndex =
                    pagedBlock.pagedItems?.indexOf(bookmarkBlock) ?: -1
                // Only the delta changes; the block list stays the same.
                return viewState.copy(
                    stateDelta = LegacyZalraTiaViewModel.StateDelta.BookmarkUpdate(
                        primaryNavIndex,
                        childBlockIndex,
                        childActionIndex,
                        changeBookmark.state
                    )
                )
            }
            return viewState
        } else if (changeEvent is LegacyZalraTiaViewModel.ChangeEvent.ChangeDownload) {
            val downloadEvent = changeEvent
            if (viewState is LegacyZalraTiaViewModel.ViewState.Content) {
                // A download status change touches only the delta, keyed by entity id.
                return viewState.copy(
                    stateDelta = LegacyZalraTiaViewModel.StateDelta.DownloadUpdate(
                        downloadEvent.entityId,
                        changeEvent.status
                    )
                )
            }
            return viewState
        } else if (changeEvent is LegacyZalraTiaViewModel.ChangeEvent.RemovePagedBlock) {
            val removeIndex =
                changeEvent.index
            if (viewState is LegacyZalraTiaViewModel.ViewState.Content) {
                val items = viewState.pagedBlocks
                // Removing the only remaining block switches to the empty state instead of leaving
                // an empty content list; in that case the index is not checked.
                if (items.size == 1) {
                    return this.viewModel.buildEmptyState(
                        viewState.layout,
                        viewState.layoutInfo
                    )
                }
                val newItemsRemove =
                    viewState.pagedBlocks.toMutableList()
                // Example: with three blocks, removing index 1 leaves two and records
                // BlockRemoval(1); an index out of range makes removeAt throw.
                newItemsRemove.removeAt(removeIndex)
                return viewState.copy(
                    pagedBlocks = newItemsRemove,
                    stateDelta = LegacyZalraTiaViewModel.StateDelta.BlockRemoval(
                        removeIndex
                    )
                )
            }
            return viewState
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
