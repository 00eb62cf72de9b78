/*
 * Item shown inside a block; shownTime, declared in the body, is left out of equals and copy.
 */
package app.analytics.presented

import com.obnomex.component.layout.domain.core.model.Bag

data class PresentedItemData(
    val itemId: String,
    val blockId: String,
    val blockIndex: Int,
    val index: Int,
    val analytics: Bag?,
) {
    var shownTime: Long = 0L
}
