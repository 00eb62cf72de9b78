package app.bag

import com.obnomex.component.layout.data.core.model.Action

/**
 * An item of a block as read from the server JSON; "itemType" selects the kind.
 */
interface Item2 {
    val id: String
    val action: Action?
    val analytics: Bag2?
}
