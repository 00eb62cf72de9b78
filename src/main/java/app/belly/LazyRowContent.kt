/*
 * Fills a lazy row scope with itemCount entries. The item source is adapted through
 * toLazyPagingAdapter, and every entry shares one LazyItemsContent that carries the template ids,
 * callbacks and item width. ConstrainedBlockContent remembers instances of this class and passes
 * them in as row content.
 */
package app.belly

import Hu.ResultMapper
import R3.HashHelper
import androidx.compose.runtime.Composable
import app.callaction.ScrollHolder
import app.util3.toLazyPagingAdapter
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp

/**
 * Adds one lazy row entry per item, starting at [startIndex] in the item source.
 */
class LazyRowContent(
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
    private val itemWidth: Dp,
) : (F.j_2) -> Unit {
    override fun invoke(scope: F.j_2) {
        // The composable lambda has a fixed key and tracking turned on, so it keeps the same group
        // identity across compositions. The width goes in as its raw Float value, and
        // LazyItemsContent turns it back into Dp; itemCount sets how many entries are created.
        HashHelper.items(
            scope,
            itemCount,
            toLazyPagingAdapter(itemSource, ResultMapper(4)),
            composableLambdaInstance(1345956680, true, LazyItemsContent(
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
                    itemWidth.value,
                )),
        )
    }
}
