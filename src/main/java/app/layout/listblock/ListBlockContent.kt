/*
 * Lays out the list block as a horizontally snapping LazyRow inside a constrained scope. It takes
 * the column count from the style's breakpoints, then subtracts the padding and gaps from the
 * scope's maximum width and divides the remainder to get each item's width. It builds a
 * snap-to-start fling behavior and a remembered LazyRowBlockContent that renders the items. A
 * focus effect is launched that restarts once expandedState, set by LazyRowItemContent when an
 * item first renders, changes.
 */
package app.layout.listblock

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import animation.rememberDecaySpec
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import layout.ArrangementDefaults
import androidx.compose.foundation.lazy.LazyListState
import lazyrow.LazyRow
import motion.springSpec
import paging.ComponentContext
import platform.LocalDensity
import platform.LocalLayoutDirection
import runtime.LaunchedEffect
import app.callaction.ScrollHolder
import snapping.SnapFling
import snapping.SnapLayoutProvider
import snapping.SnapToStart
import state.collectValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
/**
 * Horizontally snapping row of the list block, sized so that the number of items given by the
 * style's breakpoints fits the available width.
 */
@Suppress("LongParameterList")
internal class ListBlockContent(
    private val style: ListBlockStyle,
    private val templateId: ContentTemplateId,
    private val listState: LazyListState,
    private val modifier: Modifier,
    private val itemsSource: ComponentContext<Item>,
    private val templateRenderer: TemplateRenderer,
    private val blockTemplateId: BlockTemplateId,
    private val templateArgs: Map<String, Any>,
    private val contentFactory: ScrollHolder,
    private val headerContent: ((Item) -> Unit)?,
    private val footerContent: @Composable (() -> Unit)?,
    private val loadingContent: ((Item) -> Unit)?,
    private val errorContent: ((Item) -> Unit)?,
    private val expanded: Boolean,
    private val focusRequester: FocusRequester,
    private val expandedState: MutableState<Boolean>,
) : @Composable c_2.() -> Unit {

    @Composable
    override fun invoke(scope: c_2) {
        // The count is collected from the breakpoints for this template, so a change in it
        // recomposes the row with new widths.
        val itemCount: Int = collectValue(style.breakpoints.columnCount(templateId))
        val startPadding = style.contentPadding.calculateStartPadding(LocalLayoutDirection.current)
        val horizontalPadding = style.contentPadding.calculateEndPadding(LocalLayoutDirection.current) + startPadding
        // There are itemCount minus one gaps between itemCount items, so a single column gives
        // zero gap width.
        val spacingsWidth = (itemCount - 1) * style.itemGap
        val constraints = scope.b_4
        // For example, with a 360dp maximum width, 3 columns, an 8dp gap and 16dp padding on each
        // side, the item width is (360 - 16 - 32) / 3 = 104dp.
        val maxWidth = if (constraints.hasBoundedWidth) {
            scope.a.toDp(constraints.maxWidth)
        } else {
            // With unbounded width, the item width computed below is also infinite.
            Dp.Infinity
        }
        // Width of each item so that itemCount items fill the row.
        val rowSpacing = (maxWidth - spacingsWidth - horizontalPadding) / itemCount
        val spacing = ArrangementDefaults.spacedBy(style.itemGap)
        // The snap provider is rebuilt only when listState changes, and it aligns items to their
        // start.
        val snapLayoutProvider = remember(listState) { SnapLayoutProvider(listState, SnapToStart) }
        val density = LocalDensity.current
        val decaySpec = rememberDecaySpec()
        // The fling behavior is rebuilt when the snap provider, the decay spec or the density
        // changes.
        val flingBehavior = remember(snapLayoutProvider, decaySpec, density) {
            SnapFling(snapLayoutProvider, decaySpec, springSpec(5, null))
        }
        // focusRequester and expandedState are not keys here, so a new instance of either keeps
        // the old LazyRowBlockContent until one of the listed keys changes.
        val lazyItemListener = remember(
            itemsSource,
            templateRenderer,
            templateId,
            blockTemplateId,
            templateArgs,
            contentFactory,
            headerContent,
            footerContent,
            loadingContent,
            errorContent,
            expanded,
            rowSpacing
        ) {
            LazyRowBlockContent(
                itemsSource = itemsSource,
                templateRenderer = templateRenderer,
                templateId = templateId,
                blockTemplateId = blockTemplateId,
                templateArgs = templateArgs,
                contentFactory = contentFactory,
                headerContent = headerContent,
                footerContent = footerContent,
                loadingContent = loadingContent,
                errorContent = errorContent,
                expanded = expanded,
                focusRequester = focusRequester,
                rowSpacing = rowSpacing,
                expandedState = expandedState
            )
        }
        // The arguments are positional: modifier, list state, the style's padding, the item
        // spacing, null, the snapping fling, false, and the item content.
        LazyRow(
            modifier,
            listState,
            style.contentPadding,
            spacing,
            null,
            flingBehavior,
            false,
            lazyItemListener
        )
        // The effect restarts whenever expandedState.value changes, and the effect object itself
        // is rebuilt only when expanded changes.
        LaunchedEffect(
            expandedState.value,
            remember(expanded) { ExpandedFocusEffect(expanded, focusRequester, expandedState, null) }
        )
    }

}
