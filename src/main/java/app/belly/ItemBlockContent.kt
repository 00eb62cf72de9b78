/*
 * Passes the block's template ids, params, scroll holder and callbacks to TemplateRenderer
 * unchanged, adding only a focus modifier built from enabled, the FocusRequester and the item's
 * index; the shared initialized state turns true once an item is rendered.
 */
package app.belly

import androidx.compose.runtime.Composable
import app.callaction.ScrollHolder
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import app.compose.utils.focusRequesterModifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * Renders one item at the given index with focus handling attached, and marks the block as initialized.
 */
class ItemBlockContent(
    private val renderer: TemplateRenderer,
    private val contentTemplateId: ContentTemplateId,
    private val blockTemplateId: BlockTemplateId,
    private val params: Map<String, Any?>,
    private val source: ScrollHolder,
    private val onItemClick: (Item) -> Unit,
    private val itemContent: (Item, Any?) -> Unit,
    private val onLoadMore: (Item) -> Unit,
    private val onShowMore: (Item) -> Unit,
    private val enabled: Boolean,
    private val focusRequester: FocusRequester,
    private val initialized: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(index: Int, item: Item) {
        val focusModifier = focusRequesterModifier(enabled, focusRequester, index)
        // Rendering comes before the flag is set, so initialized becomes true only after at least
        // one item has been composed.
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
            focusModifier,
        )
        // Writes the shared state only while it is still false, so later compositions of any item
        // do not write state again.
        if (!initialized.value) {
            initialized.value = true
        }
    }
}
