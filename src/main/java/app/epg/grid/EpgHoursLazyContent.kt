/*
 * Fills a lazy list with the grid's content. When placeholders are off and the paged state has
 * items, it adds one paged entry per item, drawn by CalendarItemRenderer, and then a fixed
 * trailing item. Otherwise, when no load is running, it adds a single fallback item built from
 * hourItems and onRetry. The class is itself the LazyListScope builder, so each call to invoke
 * reads the load state and the selection afresh.
 */
package app.epg.grid

import androidx.compose.foundation.lazy.LazyListScope
import epg.Timeline
import Hu.ResultMapper
import app.epg2.EpgGridStyle
import M3.LoadingState
import N3.ComponentContext
import R3.pagedItems
import R3.singleItem
import androidx.compose.runtime.MutableIntState
import U7.ZalraTiaResourceManager
import kotlin.jvm.internal.Ref
import app.util3.toLazyPagingAdapter
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda

internal class EpgHoursLazyContent(
    private val state: ComponentContext,
    private val showsPlaceholder: Boolean,
    private val selectedItemId: MutableState<String?>,
    private val isExpanded: Boolean,
    private val day: Timeline,
    private val listener: EpgGridStyle,
    private val onSelect: (String, String) -> Unit,
    private val onDismiss: (String) -> Unit,
    private val listState: ScrollState,
    private val itemHeight: Float,
    private val onScrollEnd: () -> Unit,
    private val theme: MutableIntState,
    private val headerText: MutableState<String?>,
    private val hourItems: ZalraTiaResourceManager,
    private val onRetry: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Flag shared by every item renderer of the list.
        val isFirstBoxPlaced = Ref.BooleanRef()
        // Set to true on every invoke, so each rebuild hands the renderers a fresh flag rather
        // than one left over from an earlier pass.
        isFirstBoxPlaced.element = true
        val loadState = state.loadState.value
        // Idle only when none of the primary, leading or trailing loads is a LoadingState; any one
        // running load keeps the fallback item out.
        val isIdle = loadState.primary !is LoadingState && loadState.leading !is LoadingState &&
            loadState.trailing !is LoadingState
        // True only when an id is selected and that id belongs to an item in the current snapshot:
        // selected "b" with snapshot ids a and b gives true, while a stale "z" gives false.
        val expandMenusVisible =
            selectedItemId.value != null &&
                state.snapshot().items.any { selectedItemId.value == it.id }

        when {
            // Placeholders take priority over data: with showsPlaceholder set, even a non-empty
            // state skips the paged items and falls through to the idle check.
            !showsPlaceholder && state.itemCount() != 0 -> {
                scope.pagedItems(
                    state.itemCount(),
                    state.toLazyPagingAdapter(
                        ResultMapper(14)
                    ),
                    ComposableLambda(
                        -760992090,
                        true,
                        CalendarItemRenderer(
                            state,
                            isFirstBoxPlaced,
                            expandMenusVisible,
                            isExpanded,
                            day,
                            listener,
                            onSelect,
                            onDismiss,
                            listState,
                            itemHeight,
                            onScrollEnd,
                            selectedItemId,
                            theme,
                            headerText
                        )
                    )
                )

                // Added after the paged items, so it always ends the list.
                scope.singleItem(EpgListSingletons.trailingItem)
            }

            // Reached only with no items or with placeholders shown; while a load is still
            // running, nothing is added and the list stays empty.
            isIdle -> scope.singleItem(
                ComposableLambda(
                    921169734,
                    true,
                    ComposeContentLambda(0, hourItems, onRetry)
                )
            )
        }
    }
}
