/*
 * Wraps one data object as a header or footer row for WrappingAdapter, drawn through the block
 * factory and binder. init computes the view key once from the data's template id, image URL,
 * alternative title and color scheme. onCreate passes that key to the factory and hands the
 * callbacks to a BlockViewHolder, which the bind methods then feed with data and extraRes.
 */
package app.grid2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import blockbinder.BlockBinder
import app.tornado.list.BlockViewHolder
import app.tornado.list.RecyclerViewStateHolder
import app.tornado.list.SparseArrayHolder
import app.tv.blocks.BlockFactory
import app.tv.blocks.BlockViewFactoryImpl
import com.obnomex.component.layout.presentation.binder.BlockBinderImpl

class BlockItem(
    var data: Any?,
    val extraRes: Int?,
    val blockFactory: BlockFactory,
    val blockBinder: BlockBinder,
    compositeDisposable: SparseArrayHolder?,
    val clickHandler: RecyclerViewStateHolder?,
    val onItemClick: Function1<*, *>,
    val onItemLongClick: Function1<*, *>,
    val onPrimaryAction: Function2<*, *, *>,
    val onSecondaryAction: Function3<*, *, *, *>,
    val onTertiaryAction: Function3<*, *, *, *>,
    val onDismiss: Function2<*, *, *>,
    val onRetry: Function2<*, *, *>,
    val onFocusChange: Function2<*, *, *>,
    val onVisibilityChange: Function2<*, *, *>
) : WrappingAdapter.ExtraItem(1) {

    /**
     * Set only at construction, so reassigning data later leaves this key, and with it equality
     * and hashing, tied to the original data.
     */
    val blockViewType: Int

    init {
        // Both casts throw ClassCastException unless the binder is a BlockBinderImpl and the
        // factory a BlockViewFactoryImpl, so no other implementations can be passed in.
        val actualBlockBinder = blockBinder as BlockBinderImpl
        val actualBlockFactory = blockFactory as BlockViewFactoryImpl
        val blockType = actualBlockBinder.getTemplateId(data)
        val imageUrl = actualBlockBinder.getImageUrl(data)
        val alternativeTitle = actualBlockBinder.getAlternativeTitle(data)
        val colorScheme = actualBlockBinder.getColorScheme(data)
        blockViewType = actualBlockFactory.encodeTemplateKey(blockType, imageUrl, alternativeTitle, colorScheme)
    }

    /**
     * A plain bind passes an empty payload list, so the holder gets no partial-update hints.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder as BlockViewHolder).bind(data, extraRes, emptyList())
    }

    override fun onBindWithPayloads(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as BlockViewHolder).bind(data, extraRes, payloads)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return app.tornado.list.BlockViewHolder(
            tornadoBlock = (blockFactory as BlockViewFactoryImpl).createViewHolder(parent, blockViewType),
            blockBinder = blockBinder,
            registry = clickHandler,
            titleProvider = onItemClick,
            subtitleProvider = onItemLongClick,
            imageBinder = onPrimaryAction,
            buttonBinder = onSecondaryAction,
            buttonListener = onTertiaryAction,
            itemClickListener = onDismiss,
            headerBinder = onRetry,
            footerBinder = onFocusChange,
            badgeBinder = onVisibilityChange
        )
    }

    /**
     * Binds nulls so the holder drops its data, extras and payloads before reuse.
     */
    override fun onRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BlockViewHolder).bind(null, null, null)
    }

    /**
     * Items compare equal when they share the factory, the binder and the encoded key, even if
     * their data differs; hashCode uses only the key, which keeps it consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is BlockItem) return false
        return blockViewType == other.blockViewType &&
            blockFactory == other.blockFactory &&
            blockBinder == other.blockBinder
    }

    override fun hashCode(): Int =
        blockViewType
}
