package app.bag

import com.obnomex.component.layout.data.core.model.Action
import com.obnomex.component.layout.domain.core.model.Bag as Bag2

/**
 * An item of a block as read from the server JSON; "itemType" selects the kind.
 */
interface Item2 {
    val id: String
    val action: Action?
    val analytics: Bag2?
}
