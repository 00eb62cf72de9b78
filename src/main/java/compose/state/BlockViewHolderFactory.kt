package compose.state

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import blockbinder.BlockBinder
import binder.TemplateBinder
import app.grid2.BlockAdapterFactory
import app.mapper.ResultMapper
import app.resources.PrivaNiaTemplateFactoryProvider
import app.tornado.list.BlockAdapter
import app.tornado.list.BlockListAdapter
import app.tornado.list.EmptyAdapter
import app.tornado.list.RecyclerViewStateHolder
import app.tornado.list.SparseArrayHolder
import app.tv.blocks.BlockFactory
import app.tv.entity.BlockActionFunction
import app.tv.entity.IndexCallbackHandler
import app.tv.entity.ItemCallbackHandler
import app.tv.entity.ItemVisibilityHandler
import app.tv.entity.ItemVisibilityPredicate
import app.tv.entity.LegacyEventFunction
import app.tv.entity.ViewModelEventFunction
import app.ui.tile.TileViewHolder
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.presentation.binder.BlockBinderImpl
import layout.paged.PagedBlock
import templates.TemplateFactory2
import templates.TemplateFactoryFactory
import templates.TemplateRegistry
import ui.card.CardItemView
import collections.scatter.e_2

/**
 * Creates the adapter of a block from the template that its binder resolves.
 */
class BlockViewHolderFactory(
    private val binder: BlockBinder,
    private val resolver: BlockFactory,
    private val converterRegistry: TemplateBinder<Any?>,
    private val viewPool: DiffUtil.ItemCallback<Any>,
    private val templateRegistry: TemplateFactoryFactory,
) : BlockAdapter {

    override fun createViewHolder(
        block: PagedBlock,
        position: Int?,
        rv: RecyclerView,
        widthSpecs: SparseArrayHolder?,
        pagingProvider: RecyclerViewStateHolder?,
        blockActionsProvide: BlockActionFunction?,
        blockEventFunction: ViewModelEventFunction?,
        itemTracker: Function2<String, String, Unit>?,
        batchItemTracker: Function3<String, List<String?>, List<String?>, Unit>?,
        batchCoverTracker: Function3<String, List<String?>, List<String?>, Unit>?,
        itemVisibilityHandler: ItemVisibilityHandler?,
        itemVisibilityPredicate: ItemVisibilityPredicate?,
        itemCallbackHandler: ItemCallbackHandler?,
        indexCallbackHandler: IndexCallbackHandler?,
        onLegacyEvent: LegacyEventFunction?,
    ): RecyclerView.a_2<*> {
        // binder must be a BlockBinderImpl. Any other BlockBinder makes this cast throw
        // ClassCastException before any template is read.
        val blockBinder = binder as BlockBinderImpl
        val templateId = blockBinder.getTemplateId(block)

        // Templates are matched by their ordinal in BlockTemplateId.
        return when (templateId.ordinal) {
            // Ordinals 2 and 3 share this path, and only BlockTemplateId.GridPaginated turns on
            // pagination below. Reordering the BlockTemplateId constants moves blocks between
            // branches.
            2, 3 -> {
                val context = rv.context
                val imageUrl = blockBinder.getImageUrl(block)

                // templateRegistry must be a TemplateRegistry at runtime, or this cast throws
                // ClassCastException.
                val registry = templateRegistry as TemplateRegistry
                val templates = registry.templates
                val index = imageUrl?.let { templates.e(it) }
                // A null image URL and a negative index both fall back to templates.c, which below
                // means no factory is built.
                val resolvedIndex = if (index != null && index >= 0) index else templates.c

                // The entry is invoked with the RecyclerView's context only for an index other
                // than templates.c. The cast does not check the generic types.
                val templateFactory = if (resolvedIndex != templates.c) {
                    @Suppress("UNCHECKED_CAST")
                    (templates.j(resolvedIndex) as Function1<Context, TemplateFactory2>).invoke(context)
                } else {
                    null
                }
                val viewHolderClass = templateFactory?.templateClass

                // This is exact Class equality with app.ui.tile.TileViewHolder. Subclasses, other
                // classes and a null factory all get BlockListAdapter.
                if (viewHolderClass == TileViewHolder::class.java) {
                    BlockAdapterFactory.createBlockAdapter(
                        block = block,
                        position = position,
                        rv = rv,
                        resolver = resolver,
                        binder = binder,
                        templateFactory = templateFactory,
                        converterProvider = converterRegistry,
                        viewPool = viewPool,
                        widthSpecs = widthSpecs,
                        pagingProvider = pagingProvider,
                        blockActionsProvide = blockActionsProvide,
                        blockEventFunction = blockEventFunction,
                        itemTracker = itemTracker,
                        batchItemTracker = batchItemTracker,
                        batchCoverTracker = batchCoverTracker,
                        itemVisibilityHandler = itemVisibilityHandler,
                        itemVisibilityPredicate = itemVisibilityPredicate,
                        itemCallbackHandler = itemCallbackHandler,
                        indexCallbackHandler = indexCallbackHandler,
                        onLegacyEvent = onLegacyEvent,
                        canDoPagination = templateId == BlockTemplateId.GridPaginated
                    )
                } else {
                    // This adapter is given no RecyclerView, template factory, converter registry
                    // or view pool.
                    BlockListAdapter(
                        block = block,
                        position = position,
                        resolver = resolver,
                        binder = binder,
                        widthSpecs = widthSpecs,
                        pagingProvider = pagingProvider,
                        blockActionsProvide = blockActionsProvide,
                        blockEventFunction = blockEventFunction,
                        itemTracker = itemTracker,
                        batchItemTracker = batchItemTracker,
                        batchCoverTracker = batchCoverTracker,
                        itemVisibilityHandler = itemVisibilityHandler,
                        itemVisibilityPredicate = itemVisibilityPredicate,
                        itemCallbackHandler = itemCallbackHandler,
                        indexCallbackHandler = indexCallbackHandler,
                        onLegacyEvent = onLegacyEvent,
                    )
                }
            }
            // A new two-entry registry is built on every call here, and the injected
            // templateRegistry is not used.
            5 -> {
                // Carousels only resolve the horizontal card and square templates.
                val builder = TemplateRegistry.Builder()
                builder.add("HorizontalCard", PrivaNiaTemplateFactoryProvider)
                builder.add("MimeRel", ResultMapper(17))
                val registry = TemplateRegistry(e_2(builder.entries), null)
                val context = rv.context
                val imageUrl = blockBinder.getImageUrl(block)
                val templates = registry.templates
                // This resolves the same way as the grid branch, but only against the two entries
                // added above.
                val index = imageUrl?.let { templates.e(it) }
                val resolvedIndex = if (index != null && index >= 0) index else templates.c

                val templateFactory = if (resolvedIndex != templates.c) {
                    @Suppress("UNCHECKED_CAST")
                    (templates.j(resolvedIndex) as Function1<Context, TemplateFactory2>).invoke(context)
                } else {
                    null
                }

                val viewHolderClass = templateFactory?.templateClass
                // Only a CardItemView factory gets a block adapter here, and canDoPagination keeps
                // its default.
                if (viewHolderClass == CardItemView::class.java) {
                    BlockAdapterFactory.createBlockAdapter(
                        block = block,
                        position = position,
                        rv = rv,
                        resolver = resolver,
                        binder = binder,
                        templateFactory = templateFactory,
                        converterProvider = converterRegistry,
                        viewPool = viewPool,
                        widthSpecs = widthSpecs,
                        pagingProvider = pagingProvider,
                        blockActionsProvide = blockActionsProvide,
                        blockEventFunction = blockEventFunction,
                        itemTracker = itemTracker,
                        batchItemTracker = batchItemTracker,
                        batchCoverTracker = batchCoverTracker,
                        itemVisibilityHandler = itemVisibilityHandler,
                        itemVisibilityPredicate = itemVisibilityPredicate,
                        itemCallbackHandler = itemCallbackHandler,
                        indexCallbackHandler = indexCallbackHandler,
                        onLegacyEvent = onLegacyEvent,
                    )
                } else {
                    // Unlike the grid branch, an unmatched or missing template yields an
                    // EmptyAdapter rather than a BlockListAdapter.
                    EmptyAdapter()
                }
            }
            else -> {
                // Fallback adapter for other templates
                BlockListAdapter(
                    block = block,
                    position = position,
                    resolver = resolver,
                    binder = binder,
                    widthSpecs = widthSpecs,
                    pagingProvider = pagingProvider,
                    blockActionsProvide = blockActionsProvide,
                    blockEventFunction = blockEventFunction,
                    itemTracker = itemTracker,
                    batchItemTracker = batchItemTracker,
                    batchCoverTracker = batchCoverTracker,
                    itemVisibilityHandler = itemVisibilityHandler,
                    itemVisibilityPredicate = itemVisibilityPredicate,
                    itemCallbackHandler = itemCallbackHandler,
                    indexCallbackHandler = indexCallbackHandler,
                    onLegacyEvent = onLegacyEvent,
                )
            }
        }
    }
}
