/*
 * Notification item wrapping a layout Block with optional paged items; its stable id and analytics
 * come from the block, and selectorIndex defaults to the block's indexOfBlock().
 */
package layout.paged

import android.os.Parcelable
import app.core2.NotificationItem
import app.layout6.indexOfBlock
import androidx.paging.PagedList
import com.obnomex.component.layout.domain.core.model.Block

data class PagedBlock(
    val block: Block,
    val pagedItems: PagedList<*>?,
    val selectorIndex: Int = block.run { indexOfBlock() }
) : NotificationItem {

    override val stableId: String
        get() = block.id

    override val analyticsParcelable: Parcelable?
        get() = block.analytics
}
