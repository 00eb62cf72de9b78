package app.belly

import androidx.compose.runtime.Composable
import app.callaction.ScrollHolder
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import app.compose.utils.focusRequesterModifier
import androidx.compose.runtime.Composer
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
    private val itemContent: (@Composable () -> Unit)?,
    private val onLoadMore: ((String) -> Unit)?,
    private val onShowMore: Function1<*, *>?,
    private val enabled: Boolean,
    private val focusRequester: FocusRequester,
    private val initialized: MutableState<Boolean>,
) : (Int, Item, Composer, Int) -> Unit {
    /**
     * Runs on every call, so the focus modifier is rebuilt for each index passed in.
     */
    override fun invoke(index: Int, item: Item, composer: Composer, changed: Int) {
        val focusModifier = focusRequesterModifier(enabled, focusRequester, index)
        // Shifting changed left by three and masking with 0x380 keeps only bits 7 to 9, so bits 4
        // to 6 of changed land there; for example 0x30 becomes 0x180.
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
            composer,
            changed shl 3 and 0x380,
            0,
            0
        )
        // The flag is checked before writing so the same value is never written twice; here it
        // only moves from false to true.
        if (!initialized.value) {
            initialized.value = true
        }
    }
}
