package app.belly

import G0.A0_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import app.callaction.ScrollHolder
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.tornado.compose.renderer.TemplateRenderer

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
    private val itemContent: (@Composable () -> Unit)?,
    private val onLoadMore: ((String) -> Unit)?,
    private val onShowMore: Function1<*, *>?,
) : (androidx.compose.foundation.layout.c_2, T.n_2, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.c_2, composer: T.n_2, changed: Int) {
        // The scope bits are added only when bits 1 and 2 of changed are both clear: 4 if f(scope)
        // returns true, otherwise 2.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as T.o_2).f(scope)) 4 else 2) else changed
        // 0x13 masked to 18 means bits 1 and 4 are set and bit 0 is clear; T() is called only
        // then, and only if D() is also true.
        if ((dirty and 0x13) == 18 && (composer as T.o_2).D()) {
            composer.T()
        } else {
            val composerImpl = composer as T.o_2
            val paddingValues = style.contentPadding
            val spacing = style.itemGap
            val layoutDirection = composerImpl.k(A0_2.l) as a1.q_2
            val startPadding = a_2.h(paddingValues, layoutDirection)
            val horizontalPadding = a_2.g(paddingValues, layoutDirection) + startPadding
            // Gaps sit between columns only, so three columns have two gaps and one column has
            // none.
            val totalSpacing = spacing * (columnCount - 1)
            val constraints = scope.b_4
            // When the constraint check fails, a1.g_2.c is used as the width.
            val maxWidth = if (a1.b.d(constraints)) scope.a.S(a1.b.h(constraints)) else a1.g_2.c
            // Both horizontal paddings and all gaps are removed before dividing; 360 wide, 16
            // padding each side, 8 gap, 3 columns gives (360 - 16 - 32) / 3 = 104.
            val itemWidth = (maxWidth - totalSpacing - horizontalPadding) / columnCount
            val modifier = d_2.b(g0.l_2.b, 1f)
            val horizontalArrangement = E.k_2.h(spacing, g0.b.o)
            // Start, end and bottom padding from the style; top padding keeps its default.
            val contentPadding = a_2.e(
                startPadding,
                0f,
                a_2.g(paddingValues, layoutDirection),
                paddingValues.a(),
                2
            )
            // Boolean or does not short-circuit, so every comparison runs on each pass; any
            // change, including a new itemWidth, rebuilds the row content.
            val invalid = composerImpl.d(itemCount) or
                composerImpl.h(itemSource) or
                composerImpl.d(startIndex) or
                composerImpl.h(renderer) or
                composerImpl.d(contentTemplateId.ordinal) or
                composerImpl.d(blockTemplateId.ordinal) or
                composerImpl.h(params) or
                composerImpl.f(source) or
                composerImpl.f(onItemClick) or
                composerImpl.f(itemContent) or
                composerImpl.f(onLoadMore) or
                composerImpl.f(onShowMore) or
                composerImpl.c(itemWidth)
            var content = composerImpl.O()
            // A stored instance is reused unless an input changed or the stored value is T.m_2.a.
            if (invalid || content === T.m_2.a) {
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
                composerImpl.j0(content)
            }
            // O() returns an untyped value, so the stored content is cast back to the row lambda
            // type.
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
