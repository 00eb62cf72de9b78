package metadata

import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Icon

/**
 * The fields behind an item's metadata interfaces: heading is details, summary is extraDetails,
 * categories are icons, items are secondaryActions and subtitle is extraTitle.
 */
interface ItemMetadata {
    val secondaryActions: List<Action?>
    val icons: List<Icon?>
    val extraTitle: String?
    val details: String?
    val extraDetails: String?
}
