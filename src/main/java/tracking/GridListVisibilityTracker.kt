package tracking

import androidx.recyclerview.widget.RecyclerView
import com.obnomex.component.layout.domain.core.model.Bag

/**
 * Tracks which items of a grid list stay visible, for the block [blockId], reported under the
 * screen name given (the block id while none is); release (or stop) ends the tracking.
 */
interface GridListVisibilityTracker {
    fun setScreenName(screenName: String?)

    fun track(blockId: String?, bag: Bag?, recyclerView: RecyclerView)

    fun release()

    fun stop() = release()
}
