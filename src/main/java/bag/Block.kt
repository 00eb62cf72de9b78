package bag

import com.obnomex.component.layout.domain.core.model.Bag

/**
 * A block of a layout as read from the server JSON: a layout block or a third-party block.
 */
interface Block {
    val id: String
    val analytics: Bag?
}
