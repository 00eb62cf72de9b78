/*
 * Holds one block view and moves its state in and out of an optional registry as blocks are bound.
 * Each bind first saves the view's state under the previous key, then binds the new block, then
 * restores any state saved for the new block's id. registryKey remembers the id of the last bind,
 * which ties each saveState to it.
 */
package app.tornado.list

import androidx.recyclerview.widget.RecyclerView
import blockbinder.BlockBinder
import app.view3.ControllerView
import com.obnomex.component.layout.presentation.binder.BlockBinderImpl
import layout.paged.PagedBlock as BlockItem

class BlockViewHolder(
    private val tornadoBlock: ControllerView,
    private val blockBinder: BlockBinder,
    private val registry: RecyclerViewStateHolder?,
    private val titleProvider: Function1<*, *>?,
    private val subtitleProvider: Function1<*, *>?,
    private val imageBinder: Function2<*, *, *>?,
    private val buttonBinder: Function3<*, *, *, *>?,
    private val buttonListener: Function3<*, *, *, *>?,
    private val itemClickListener: Function2<*, *, *>?,
    private val headerBinder: Function2<*, *, *>?,
    private val footerBinder: Function2<*, *, *>?,
    private val badgeBinder: Function2<*, *, *>?,
    private val extraProvider: Function1<*, *>? = null
) : RecyclerView.ViewHolder(tornadoBlock.view), StatefulHolder {

    private var registryKey: String? = null

    fun bind(block: Any?, id: Int?, payloads: List<Any?>?) {
        // Must run before registryKey is replaced below, or the outgoing view's state would be
        // stored under the incoming block's id.
        saveState()

        (blockBinder as BlockBinderImpl).bind(
            block,
            id,
            tornadoBlock,
            titleProvider,
            subtitleProvider,
            imageBinder,
            buttonBinder,
            buttonListener,
            itemClickListener,
            headerBinder,
            footerBinder,
            badgeBinder,
            extraProvider,
            payloads
        )

        registry?.run {
            // Inside run, this.registry is the state holder's own bundle store, not the
            // constructor field; the view is shown only once that store has entries.
            if (!this.registry.isEmpty()) {
                tornadoBlock.show()
            }

            // Saved view states are keyed by the block id
            val key = (block as BlockItem?)?.block?.id
            // A null block or a null id skips the restore, while a non-null block that is not a
            // BlockItem makes the cast above throw.
            if (key != null) {
                val viewState = this.registry.getBundle(key)
                if (viewState != null) {
                    tornadoBlock.restoreState(viewState)
                }
            }

            // Set even when null, as after a recycle bind, so the next saveState stores nothing.
            registryKey = key
        }
    }

    override fun saveState() {
        registry?.run {
            val key = registryKey

            if (key != null) {
                val viewState = tornadoBlock.saveState()
                if (viewState != null) {
                    this.registry.putBundle(key, viewState)
                }
            }
        }
    }
}
