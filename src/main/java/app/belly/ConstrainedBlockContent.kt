/*
 * Works out one width for every item so that the given number of columns, the gaps between them
 * and the style's horizontal padding fill the available width. It then hands a remembered
 * LazyRowContent carrying that width to a horizontal row layout. LazyRowContent adds one entry per
 * item, and each entry is drawn through LazyItemsContent and the shared TemplateRenderer. The row
 * content is rebuilt only when one of its inputs changes between compositions.
 */
package app.belly

import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import app.callaction.ScrollHolder
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding

/**
 * Lays out the items in a horizontal row, sizing each item so that [columnCount] items fill the available width.
 */
class ConstrainedBlockContent(
    private val style: BellyBlockStyle,
    private val columnCount: Int,
    private val itemCount: Int,
    private val itemSource: N3.c_2<*>,
    private val startIndex: Int,
    private val renderer: TemplateRenderer,
    private val contentTemplateId: ContentTemplateId,
    private val blockTemplateId: BlockTemplateId,
    private val params: Map<String, Any?>,
    private val source: ScrollHolder,
    private val onItemClick: (Item) -> Unit,
    private val itemContent: (Item, Any?) -> Unit,
    private val onLoadMore: (Item) -> Unit,
    private val onShowMore: (Item) -> Unit,
) : (androidx.compose.foundation.layout.c_2, Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.c_2, composer: Composer, changed: Int) {
        // If both bits of mask 6 are clear, nothing is known about scope, so the composer is
        // asked: 4 means it changed and 2 means it did not; for example, changed = 0 with an
        // unchanged scope gives dirty = 2.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(scope)) 4 else 2) else changed
        // Skips only when dirty masked with 0x13 is exactly 18 (scope unchanged, bit 16 set, bit 1
        // clear) and the composer is skipping; with dirty = 2, 2 ≠ 18, so the body still runs.
        if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            val paddingValues = style.contentPadding
            val spacing = style.itemGap
            // Read from the composition so that start and end padding resolve to left or right for
            // the current layout direction.
            val layoutDirection = composerImpl.consume(LocalLayoutDirection) as LayoutDirection
            val startPadding = paddingValues.calculateStartPadding(layoutDirection)
            val horizontalPadding = paddingValues.calculateEndPadding(layoutDirection) + startPadding
            // Gaps sit only between items, so there are columnCount - 1 of them; a single column
            // has no gap.
            val totalSpacing = spacing * (columnCount - 1)
            val constraints = scope.b_4
            // When the constraint check fails, Dp.c is used as the width.
            val maxWidth = if (a1.b.d(constraints)) scope.a.S(a1.b.h(constraints)) else Dp.c
            // Example: 360dp of width, an 8dp gap, 3 columns and 16dp padding on each side give
            // (360 - 16 - 32) / 3 = 104dp per item.
            val itemWidth = (maxWidth - totalSpacing - horizontalPadding) / columnCount
            val modifier = Modifier.fillMaxWidth(1f)
            val horizontalArrangement = Arrangement.h(spacing, Alignment.CenterHorizontally)
            // Start, end and bottom padding from the style; top padding keeps its default.
            val contentPadding = PaddingValues(start = Dp(startPadding), end = Dp(paddingValues.calculateEndPadding(layoutDirection)), bottom = Dp(paddingValues.a()))
            // Uses the non-short-circuit or so that every changed call runs; each call compares
            // against its own slot and stores the new value there, and skipping any call would
            // shift the later slots.
            val invalid = composerImpl.changed(itemCount) or
                composerImpl.changedInstance(itemSource) or
                composerImpl.changed(startIndex) or
                composerImpl.changedInstance(renderer) or
                composerImpl.changed(contentTemplateId.ordinal) or
                composerImpl.changed(blockTemplateId.ordinal) or
                composerImpl.changedInstance(params) or
                composerImpl.changed(source) or
                composerImpl.changed(onItemClick) or
                composerImpl.changed(itemContent) or
                composerImpl.changed(onLoadMore) or
                composerImpl.changed(onShowMore) or
                composerImpl.changed(itemWidth)
            var content = composerImpl.rememberedValue()
            // A stored instance is reused unless an input changed or the stored value is Composer.Empty.
            if (invalid || content === Composer.Empty) {
                content = LazyRowContent(
                    itemCount,
                    itemSource,
                    startIndex,
                    renderer,
                    contentTemplateId,
                    blockTemplateId,
                    params,
                    source,
                    onItemClick,
                    itemContent,
                    onLoadMore,
                    onShowMore,
                    itemWidth
                )
                // Stored in the slot just read, so the next composition with equal inputs gets the
                // same instance back.
                composerImpl.updateRememberedValue(content)
            }
            @Suppress("UNCHECKED_CAST")
            q4.a_2.g(
                modifier,
                null,
                contentPadding,
                horizontalArrangement,
                null,
                null,
                false,
                content as (F.j_2) -> Unit,
                composerImpl,
                6,
                234
            )
        }
    }
}
