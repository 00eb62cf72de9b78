package content.metadata

import com.obnomex.component.layout.domain.core.model.Action

/**
 * Implemented by items that carry links to child actions.
 */
interface ItemWithChildren {
    val actionLinks: List<Action>
}
