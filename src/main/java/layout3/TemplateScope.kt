package layout3

import androidx.compose.foundation.interaction.MutableInteractionSource
import app.callaction.ScrollHolder
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item

/**
 * What a template renderer draws: the item with its template ids and action states, and the item's
 * click callbacks, already bound to the item.
 */
class TemplateScope(
    val item: Item,
    val templateId: ContentTemplateId,
    val templateBlockId: BlockTemplateId,
    val downloadStates: Map<*, *>,
    val bookmarkStates: ScrollHolder,
    val onPrimaryActionClick: () -> Unit,
    val onSecondaryActionClick: (Any?) -> Unit,
    val onMoreActionClick: () -> Unit,
    val onOverlayClick: () -> Unit,
) {
    /**
     * The item's interactions (focus, press), shared by the template's parts: the cards take focus
     * through it and draw their focus effects from it. One a scope, so it lives as long as the
     * renderer remembers the scope.
     */
    val interactionSource: MutableInteractionSource = MutableInteractionSource()
}
