/*
 * Shows one block as a RecyclerView with exactly one row. At construction the adapter registers an
 * observer tied to the block property and derives an integer template key from values the binder
 * extracts from that block. The factory turns the key into the row's view, and every bind hands
 * the same block and id to the holder. Recycling binds nulls so the holder can save its state
 * before letting go, and equality rests on the key, factory and binder rather than on the block.
 */
package app.tornado.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import blockbinder.BlockBinder
import app.tv.blocks.BlockFactory
import app.tv.blocks.BlockViewFactoryImpl
import com.obnomex.component.layout.presentation.binder.BlockBinderImpl
import app.grid2.Refreshable
import app.tornado.list.UnregisterObserverAction as AdapterObserverLifecycle

class BlockListAdapter(
    var block: Any?,
    private val blockId: Int?,
    private val blockFactory: BlockFactory,
    private val blockBinder: BlockBinder,
    sparseArrayHolder: SparseArrayHolder?,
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
    private val extraProvider: Function1<*, *>?
) : RecyclerView.Adapter<BlockViewHolder>(), Refreshable {

    init {
        // Watches the block property and refreshes the single item when it changes
        val observer = AdapterValueObserver(this::block)
        registerAdapterDataObserver(observer)
        AdapterObserverLifecycle(this, observer)
    }

    /**
     * Computed once from the block held at construction, so assigning a new block later does not
     * change the key and the row keeps its first template. Both casts throw ClassCastException if
     * the binder or factory is another implementation.
     */
    private val templateKey = with(blockBinder as BlockBinderImpl) {
        val templateId = blockBinder.getTemplateId(block)

        val imageUrl = getImageUrl(block)
        val alternativeTitle = getAlternativeTitle(block)
        val colorScheme = getColorScheme(block)

        (blockFactory as BlockViewFactoryImpl).encodeTemplateKey(templateId, imageUrl, alternativeTitle, colorScheme)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder {
        // viewType is ignored; with a single row the view always comes from the template key.
        val tornadoBlock = (blockFactory as BlockViewFactoryImpl).createViewHolder(parent, templateKey)

        return BlockViewHolder(
            tornadoBlock = tornadoBlock,
            blockBinder = blockBinder,
            registry = registry,
            titleProvider = titleProvider,
            subtitleProvider = subtitleProvider,
            imageBinder = imageBinder,
            buttonBinder = buttonBinder,
            buttonListener = buttonListener,
            itemClickListener = itemClickListener,
            headerBinder = headerBinder,
            footerBinder = footerBinder,
            badgeBinder = badgeBinder,
            extraProvider = extraProvider
        )
    }

    override fun onViewRecycled(holder: BlockViewHolder) {
        // Binding nulls lets the holder store the current view state under its old key before it
        // drops the block.
        holder.bind(null, null, null)
    }

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        // Position is not used, since the only row always shows this adapter's block.
        holder.bind(block, blockId, emptyList<Any>())
    }

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(block, blockId, payloads)
    }

    override fun getItemCount(): Int = 1

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is BlockListAdapter -> {
                // Adapters with the same key, factory and binder are equal even when they hold
                // different blocks; hashCode returns the key alone, so equal adapters always hash
                // alike.
                templateKey == other.templateKey &&
                        blockFactory == other.blockFactory &&
                        blockBinder == other.blockBinder
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return templateKey
    }
}
