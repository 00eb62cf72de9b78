/*
 * Draws one entry of a lazy row. The row index is shifted by startIndex to pick the item from the
 * paging source, and each loaded item is drawn by TemplateRenderer at the width computed earlier.
 */
package app.belly

import androidx.compose.runtime.Composable
import app.callaction.ScrollHolder
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems

/**
 * Renders the item at [startIndex] plus the row index with a fixed width, or nothing if it is not loaded.
 */
class LazyItemsContent(
    private val itemSource: LazyPagingItems<*>,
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
    private val itemWidth: Float,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Example: startIndex 3 and row index 2 read element 5. A null result, such as an item
        // that is not loaded yet, renders nothing and so takes no width.
        val item = itemSource[startIndex + index] as Item?
        if (item != null) {
            // The Float width is wrapped back into Dp here, so every loaded item gets the same
            // fixed width.
            renderer.render(
                contentTemplateId,
                blockTemplateId,
                item,
                params,
                source,
                onItemClick,
                itemContent,
                onLoadMore,
                onShowMore,
                Modifier.width(Dp(itemWidth)),
            )
        }
    }
}
