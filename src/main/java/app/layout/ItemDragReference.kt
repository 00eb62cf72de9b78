/*
 * Runs one of nine bodies for a three-argument call, chosen by caseIndex, with every index outside
 * 0..7 taking the last branch. Branches cover launching a bookmark effect, legacy item actions,
 * starting a drag through the API available on the running platform, choosing an item's action by
 * index for the EPG and search screens, and passing undelivered elements to a handler. Each branch
 * casts the bound receiver and arguments to its own types. Only the drag branch returns a value,
 * and the rest return Unit.
 */
package app.layout

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.links.DragAndDropHelper
import app.layout.effects.BookmarkActionEffect
import delivery.sendUndeliveredElement
import kotlinx.coroutines.launch
import reactive.DispatcherDefault
import dragdrop.DragBlock
import dragdrop.DragData
import app.geometry.Offset2
import units.DensityScale
import channels.ObserverHost
import channels.ResultHolder
import coroutine.ErrorSink
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.getChildren
import com.obnomex.component.layout.domain.core.model.getEntries
import com.obnomex.component.layout.domain.core.model.getWatchNext
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.feature.bookmark.domain.tv.usecase.TvUpdateBookmarkUseCase
import com.obnomex.feature.epg.presentation.EpgProgramViewModel
import com.obnomex.feature.search.presentation.SearchViewModel
import layout.paged.PagedBlock
import app.paging.PaginatedBlock

// Mix of Reference adaptations for KFunction values used as lambdas.
class ItemDragReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : kotlin.jvm.internal.j_2(
    arity,
    boundReceiver,
    owner,
    name,
    signature,
    flags,
), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments and receiver are cast per branch, so a type mismatch throws ClassCastException
     * before any side effect.
     */
    override fun invoke(
        firstArgument: Any?,
        secondArgument: Any?,
        thirdArgument: Any?,
    ): Any? {
        when (caseIndex) {
            0 -> {
                val paginatedBlock = firstArgument as PaginatedBlock
                val item = secondArgument as Item
                val position = (thirdArgument as Number).toInt()
                val viewModel = receiver as ZalraTiaViewModel
                // BookmarkActionEffect runs as a coroutine in viewModelScope, so invoke returns
                // before the effect has run.
                viewModel.viewModelScope.launch(
                    block = BookmarkActionEffect(item, position, viewModel, paginatedBlock, null),
                )
            }
            1 -> {
                val pagedBlock = firstArgument as PagedBlock
                val item = secondArgument as Item
                val position = (thirdArgument as Number).toInt()
                val viewModel = receiver as LegacyZalraTiaViewModel
                // Cases 1 and 2 take the same three arguments but call different legacy view model
                // methods.
                viewModel.onItemIconActionClick(pagedBlock, item, position)
            }
            2 -> {
                val pagedBlock = firstArgument as PagedBlock
                val item = secondArgument as Item
                val position = (thirdArgument as Number).toInt()
                val viewModel = receiver as LegacyZalraTiaViewModel
                viewModel.onItemAction(pagedBlock, item, position)
            }
            3 -> {
                val dragData = firstArgument as DragData
                val offset = secondArgument as Offset2
                val hotspot = thirdArgument as Function1<Any?, Unit>
                val extensions = receiver as androidx.compose.ui.platform.f_2

                // Density and font scale are read from the current resources on every call, so a
                // configuration change applies to the next drag; density 2.0 with fontScale 1.0
                // gives DensityScale(2.0, 1.0).
                val resources = extensions.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                val internalDensity = DensityScale(density, fontScale)

                // The offset is passed in its packed form, and the hotspot lambda reaches
                // DragBlock unchanged.
                val dragShadowBuilder =
                    DragBlock(
                        internalDensity,
                        offset.packedValue,
                        hotspot,
                        null,
                    )
                // From API 24 the drag goes through DragAndDropHelper; below that, startDrag
                // receives the clip data, local state and flags unpacked from DragData, and either
                // call's result is returned.
                return if (Build.VERSION.SDK_INT >= 24) {
                    DragAndDropHelper.startDragAndDrop(
                        extensions,
                        dragData,
                        dragShadowBuilder,
                    )
                } else {
                    extensions.startDrag(
                        dragData.clipData,
                        dragShadowBuilder,
                        dragData.localState,
                        dragData.flags,
                    )
                }
            }
            4 -> {
                val pagedBlock = firstArgument as PagedBlock
                val item = secondArgument as Item
                val side = (thirdArgument as Number).toInt()
                val viewModel = receiver as EpgProgramViewModel
                val taggingPlan = viewModel.layoutTaggingPlan
                // The third argument indexes getEntries, and elementAtOrNull turns a negative or
                // too-large index into null, so with two entries, side 2 does nothing.
                item.getEntries()
                    .elementAtOrNull(side)
                    ?.let { action: Action ->
                        when (val target = action.target) {
                            is Target.App.Bookmark -> {
                                // Bookmark targets are toggled: the update asks for the opposite
                                // of isBookmarked, so a bookmarked item is unbookmarked, and the
                                // request is tagged before the update starts.
                                val videoId = target.details.videoId
                                val playlistId = target.details.playlistId
                                val isBookmarked = target.details.isBookmarked
                                taggingPlan.onBagRequested(
                                    action.analytics,
                                    videoId,
                                    playlistId,
                                    isBookmarked,
                                )
                                // The subscription is added to compositeDisposable so it is
                                // disposed with the view model's other subscriptions; an update
                                // use case of any other type makes the cast throw.
                                viewModel.compositeDisposable.add(
                                    (viewModel.updateBookmarkUseCase as TvUpdateBookmarkUseCase)
                                        .execute(
                                            videoId,
                                            playlistId,
                                            !isBookmarked,
                                            item.getWatchNext(),
                                        )
                                        .withDefault(!isBookmarked)
                                        .subscribe(DispatcherDefault.successHandler, DispatcherDefault.errorHandler),
                                )
                            }
                            else -> {
                                // Other targets follow the same tag-then-handle order as
                                // ItemActionReference case 11.
                                taggingPlan.onActionTriggered(pagedBlock.block, item, action)
                                viewModel.handleAction(pagedBlock, item, action)
                            }
                        }
                    }
            }
            5 -> {
                val t = firstArgument as Throwable
                val value = secondArgument
                val context = thirdArgument as ErrorSink
                // The receiver's undeliveredElementHandler must be set, or !! throws
                // NullPointerException; the element is forwarded with the error sink.
                val result = (receiver as ObserverHost).undeliveredElementHandler
                sendUndeliveredElement(result!!, value, context)
            }
            6 -> {
                val t = firstArgument as Throwable
                val result = secondArgument as ResultHolder
                val context = thirdArgument as ErrorSink
                val value = (receiver as ObserverHost).undeliveredElementHandler!!
                // The element comes out of the result holder, and an empty holder makes !! throw
                // NullPointerException.
                val element = ResultHolder.valueOrNull(result.holder)!!
                sendUndeliveredElement(value, element, context)
            }
            7 -> {
                val pagedBlock = firstArgument as PagedBlock
                val item = secondArgument as Item
                val side = (thirdArgument as Number).toInt()
                val viewModel = receiver as SearchViewModel
                // Case 7 indexes getEntries while the last branch indexes getChildren; both
                // navigate only when the index is in range.
                item.getEntries()
                    .elementAtOrNull(side)
                    ?.let { action ->
                        viewModel.navigateTo(action)
                    }
            }
            else -> {
                val pagedBlock = firstArgument as PagedBlock
                val item = secondArgument as Item
                val side = (thirdArgument as Number).toInt()
                val viewModel = receiver as SearchViewModel
                item.getChildren()
                    .elementAtOrNull(side)
                    ?.let { action ->
                        viewModel.navigateTo(action)
                    }
            }
        }
        // Every branch except the drag one reaches this point, so the caller receives Unit.
        return Unit
    }
}
