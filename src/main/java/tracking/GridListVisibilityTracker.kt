package tracking

import androidx.recyclerview.widget.RecyclerView
import com.obnomex.component.layout.domain.core.model.Bag

/**
 * Tracks which items of a grid list stay visible, for the block [blockId]; stop ends the tracking.
 */
interface GridListVisibilityTracker {
    fun track(blockId: String?, bag: Bag?, recyclerView: RecyclerView)

    fun stop()
}
