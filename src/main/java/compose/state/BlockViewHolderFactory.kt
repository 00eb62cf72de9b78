/*
 * Picks and builds the RecyclerView adapter for one PagedBlock. createViewHolder asks the binder
 * for the block's template id and branches on its ordinal. For 2 and 3 it looks up a template
 * factory in the injected registry, using the block's image URL as the key. For 5 it builds a
 * two-entry registry on the spot and does the same lookup, and every other ordinal skips the
 * lookup. The resolved factory's templateClass then chooses between BlockAdapterFactory's adapter
 * and a BlockListAdapter, or an EmptyAdapter in the carousel branch; the callbacks are only
 * forwarded and never invoked here.
 */
package compose.state

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import blockbinder.BlockBinder
import binder.TemplateBinder
import app.grid2.BlockAdapterFactory
import app.layout.LayoutCallbacks as ResultMapper
import app.tornado.list.BlockAdapter
import app.tornado.list.BlockListAdapter
import app.tornado.list.EmptyAdapter
import app.tornado.list.RecyclerViewStateHolder
import app.tornado.list.SparseArrayHolder
import app.tv.blocks.BlockFactory
import com.obnomex.component.layout.domain.core.model.Item
import app.ui.tile.TileViewHolder
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.presentation.binder.BlockBinderImpl
import layout.paged.PagedBlock
import templates.TemplateFactory2
import templates.TemplateFactoryFactory
import templates.TemplateRegistry
import ui.card.CardItemView
import androidx.collection.SimpleArrayMap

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

    /**
     * Returns a new adapter on every call, with nothing cached between blocks. The callbacks reach
     * the chosen adapter in their declared order, but each adapter names them differently:
     * position becomes spanCount for BlockAdapterFactory and blockId for BlockListAdapter, and
     * blockActionsProvide becomes onBlockClick or titleProvider.
     */
    override fun createViewHolder(
        block: PagedBlock,
        position: Int?,
        rv: RecyclerView,
        widthSpecs: SparseArrayHolder?,
        pagingProvider: RecyclerViewStateHolder?,
        blockActionsProvide: (PagedBlock) -> Unit,
        blockEventFunction: (PagedBlock) -> Unit,
        itemTracker: (PagedBlock, Item) -> Unit,
        batchItemTracker: (PagedBlock, Item, Int) -> Unit,
        batchCoverTracker: (PagedBlock, Item, Int) -> Unit,
        itemVisibilityHandler: (PagedBlock, Item) -> Unit,
        itemVisibilityPredicate: (PagedBlock, Item) -> Boolean,
        itemCallbackHandler: (PagedBlock, Item) -> Unit,
        indexCallbackHandler: (PagedBlock, Int) -> Unit,
        onLegacyEvent: (PagedBlock) -> Unit,
    ): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // The constructor accepts any BlockBinder, but getTemplateId and getImageUrl are reached
        // only through BlockBinderImpl, so any other implementation throws ClassCastException here
        // before any branch runs.
        val blockBinder = binder as BlockBinderImpl
        val templateId = blockBinder.getTemplateId(block)

        // Templates are matched by their ordinal in BlockTemplateId.
        return when (templateId.ordinal) {
            2, 3 -> {
                val context = rv.context
                val imageUrl = blockBinder.getImageUrl(block)

                // Only this branch needs templateRegistry to be a TemplateRegistry; the carousel
                // and fallback branches never read it, so another TemplateFactoryFactory fails
                // only for ordinals 2 and 3.
                val registry = templateRegistry as TemplateRegistry
                val templates = registry.templates
                // The block's image URL string itself is the registry key, so only a URL equal to
                // a registered name selects a factory.
                val index = imageUrl?.let { templates.indexOfKey(it) }
                // A null image URL and a negative index both fall back to templates.size(), which
                // below means no factory is built.
                val resolvedIndex = if (index != null && index >= 0) index else templates.size()

                // The entry is invoked with the RecyclerView's context only for an index other
                // than templates.size(). The cast does not check the generic types.
                val templateFactory = if (resolvedIndex != templates.size()) {
                    // Invoking an entry builds a new TemplateFactory2 per call; for the factory
                    // references in this package, that includes loading breakpoints from XML
                    // again.
                    @Suppress("UNCHECKED_CAST")
                    (templates.valueAt(resolvedIndex) as Function1<Context, TemplateFactory2>).invoke(context)
                } else {
                    null
                }
                // This is null when no factory resolved, and null equals neither class compared
                // below, so that case always takes the non-tile path.
                val viewHolderClass = templateFactory?.templateClass

                // Class objects are compared by identity against app.ui.tile.TileViewHolder. The
                // same-named classes in app.tile and app.tornado.card, used by
                // JacketFactoryReference and PortraitFactoryReference, do not match and take the
                // BlockListAdapter branch.
                if (viewHolderClass == TileViewHolder::class.java) {
                    // bindData is true only when the id is BlockTemplateId.GridPaginated; the
                    // carousel call below passes no bindData argument.
                    BlockAdapterFactory.createBlockAdapter(
                        block = block,
                        spanCount = position,
                        recyclerView = rv,
                        blockFactory = resolver,
                        blockBinder = binder,
                        templateFactory = templateFactory,
                        templateBinder = converterRegistry,
                        diffCallback = viewPool,
                        sparseArrayHolder = widthSpecs,
                        recyclerViewStateHolder = pagingProvider,
                        onBlockClick = blockActionsProvide,
                        onItemClick = blockEventFunction,
                        onItemBound = itemTracker,
                        onRatingChanged = batchItemTracker,
                        onFavoriteToggle = batchCoverTracker,
                        onNext = itemVisibilityHandler,
                        onItemDetail = itemVisibilityPredicate,
                        verticalDefaultClickBehavior = itemCallbackHandler,
                        onSpanCountChange = indexCallbackHandler,
                        onActionDispatch = onLegacyEvent,
                        bindData = templateId == BlockTemplateId.GridPaginated
                    )
                } else {
                    // This adapter is reached both when no factory resolves and when the class is
                    // not the tile class. It is built without templateFactory, converterRegistry,
                    // viewPool or rv.
                    BlockListAdapter(
                        block = block,
                        blockId = position,
                        blockFactory = resolver,
                        blockBinder = binder,
                        sparseArrayHolder = widthSpecs,
                        registry = pagingProvider,
                        titleProvider = blockActionsProvide,
                        subtitleProvider = blockEventFunction,
                        imageBinder = itemTracker,
                        buttonBinder = batchItemTracker,
                        buttonListener = batchCoverTracker,
                        itemClickListener = itemVisibilityHandler,
                        headerBinder = itemVisibilityPredicate,
                        footerBinder = itemCallbackHandler,
                        badgeBinder = indexCallbackHandler,
                        extraProvider = onLegacyEvent,
                    )
                }
            }
            5 -> {
                // Carousels only resolve the horizontal card and square templates. The horizontal
                // card is the HorizontalCard template's own reference (its templates are CardItemViews).
                val builder = TemplateRegistry.Builder()
                // The registry is rebuilt on every call for ordinal 5, so the injected
                // templateRegistry plays no part in this branch.
                builder.register("HorizontalCard", HorizontalCardFactoryReference)
                builder.register("MimeRel", ResultMapper(17))
                val registry = TemplateRegistry(SimpleArrayMap(builder.templates))
                val context = rv.context
                val imageUrl = blockBinder.getImageUrl(block)
                val templates = registry.templates
                val index = imageUrl?.let { templates.indexOfKey(it) }
                // With the two registered entries, size() is 2, so a URL matching neither key
                // gives resolvedIndex 2 and no factory.
                val resolvedIndex = if (index != null && index >= 0) index else templates.size()

                val templateFactory = if (resolvedIndex != templates.size()) {
                    @Suppress("UNCHECKED_CAST")
                    (templates.valueAt(resolvedIndex) as Function1<Context, TemplateFactory2>).invoke(context)
                } else {
                    null
                }

                val viewHolderClass = templateFactory?.templateClass
                // HorizontalCardFactoryReference is built with ui.card.CardItemView::class.java,
                // the class compared here; a block whose image URL is "HorizontalCard" selects
                // that reference.
                if (viewHolderClass == CardItemView::class.java) {
                    BlockAdapterFactory.createBlockAdapter(
                        block = block,
                        spanCount = position,
                        recyclerView = rv,
                        blockFactory = resolver,
                        blockBinder = binder,
                        templateFactory = templateFactory,
                        templateBinder = converterRegistry,
                        diffCallback = viewPool,
                        sparseArrayHolder = widthSpecs,
                        recyclerViewStateHolder = pagingProvider,
                        onBlockClick = blockActionsProvide,
                        onItemClick = blockEventFunction,
                        onItemBound = itemTracker,
                        onRatingChanged = batchItemTracker,
                        onFavoriteToggle = batchCoverTracker,
                        onNext = itemVisibilityHandler,
                        onItemDetail = itemVisibilityPredicate,
                        verticalDefaultClickBehavior = itemCallbackHandler,
                        onSpanCountChange = indexCallbackHandler,
                        onActionDispatch = onLegacyEvent,
                    )
                } else {
                    // Unlike the other branches, an unresolved or non-card template here yields an
                    // EmptyAdapter rather than a BlockListAdapter.
                    EmptyAdapter()
                }
            }
            else -> {
                // Fallback adapter for other templates
                BlockListAdapter(
                    block = block,
                    blockId = position,
                    blockFactory = resolver,
                    blockBinder = binder,
                    sparseArrayHolder = widthSpecs,
                    registry = pagingProvider,
                    titleProvider = blockActionsProvide,
                    subtitleProvider = blockEventFunction,
                    imageBinder = itemTracker,
                    buttonBinder = batchItemTracker,
                    buttonListener = batchCoverTracker,
                    itemClickListener = itemVisibilityHandler,
                    headerBinder = itemVisibilityPredicate,
                    footerBinder = itemCallbackHandler,
                    badgeBinder = indexCallbackHandler,
                    extraProvider = onLegacyEvent,
                )
            }
        } as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }
}
