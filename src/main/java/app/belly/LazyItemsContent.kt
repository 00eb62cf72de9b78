package app.belly

import androidx.compose.runtime.Composable
import app.callaction.ScrollHolder
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Renders the item at [startIndex] plus the row index with a fixed width, or nothing if it is not loaded.
 */
class LazyItemsContent(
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
    private val itemWidth: Dp,
) : (F.c_2, Int, Composer, Int) -> Unit {
    override fun invoke(scope: F.c_2, index: Int, composer: Composer, changed: Int) {
        // Index bits are added only when bits 4 and 5 of changed are clear: 32 if d(index) returns
        // true, otherwise 16.
        val dirty = if ((changed and 0x30) == 0) changed or (if ((composer as Composer).changed(index)) 32 else 16) else changed
        // 0x91 masked to 144 means bits 4 and 7 are set and bit 0 is clear.
        if ((dirty and 0x91) == 144 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            // The source position is offset by startIndex; startIndex 5 and row index 2 read item
            // 7. A null result draws nothing for that entry.
            val item = itemSource.a(startIndex + index) as Item?
            if (item == null) {
                // Each branch calls Z with its own key and then q(false), so both paths make the
                // same pair of calls.
                composerImpl.startReplaceGroup(-419059414)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-419059413)
                // Every item gets the same fixed itemWidth, so each one fills exactly one column.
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
                    composerImpl,
                    0,
                    0,
                    0
                )
                composerImpl.endReplaceGroup()
            }
        }
    }
}
