package app.grid2

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import app.tornado.list.GridItemDecoration
import app.tornado.list.RecyclerViewStateHolder
import app.tornado.list.SparseArrayHolder
import app.tornado.list.TemplateListAdapter
import blockbinder.BlockBinder
import app.tv.blocks.BlockFactory
import app.dispatch5.DispatchCallback
import x0.ComposeUtils
import com.obnomex.component.layout.domain.core.model.Block
import form5.FormLambda
import heartbeat.ActionDispatcher
import layout.paged.PagedBlock
import binder.TemplateBinder
import templates.TemplateFactory2

object BlockAdapterFactory {

    fun createBlockAdapter(
        block: PagedBlock,
        spanCount: Int?,
        recyclerView: RecyclerView,
        blockFactory: BlockFactory,
        blockBinder: BlockBinder,
        templateFactory: TemplateFactory2,
        templateBinder: TemplateBinder<Any?>,
        diffCallback: DiffUtil.ItemCallback<Any>,
        sparseArrayHolder: SparseArrayHolder,
        recyclerViewStateHolder: RecyclerViewStateHolder,
        onBlockClick: (BlockItem.Item) -> Unit,
        onItemClick: (GridItem.Item) -> Unit,
        onItemBound: (GridItem.Item, Int) -> Unit,
        onRatingChanged: (GridItem.Item, Float, Int) -> Unit,
        onFavoriteToggle: (GridItem.Item, Boolean, Int) -> Unit,
        onNext: (BlockItem.Item, Template) -> Unit,
        onItemDetail: (GridItem.Item, Int) -> Unit,
        verticalDefaultClickBehavior: (GridItem.Item, Int) -> Unit,
        onSpanCountChange: (spanCount: Int, newSpanCount: Int) -> Unit,
        onActionDispatch: (BlockItem.Item) -> Unit,
        bindData: Boolean = true,
    ): WrappingAdapter {
        // Always false here, so GridItemDecoration never gets a negative margin from this factory.
        val useNegativeMargin = false
        val spacingSide = recyclerView.resources.getDimensionPixelSize(R.dimen.bounce_dcg_spacing_horizontal)
        val spacingSmall = recyclerView.resources.getDimensionPixelSize(R.dimen.bounce_dcg_spacing_vertical_small)
        val spacingTop = recyclerView.resources.getDimensionPixelSize(R.dimen.bounce_dcg_spacing_vertical_big)
        val spacingBottom = recyclerView.resources.getDimensionPixelSize(R.dimen.bounce_dcg_spacing_vertical_huge)

        val hidePartlyVisibleLine = recyclerView.resources.getDimensionPixelSize(
            R.dimen.bounce_hide_partly_visible_height,
        )

        val theme = blockBinder.getColorScheme(block)
        // The scheme is resolved against the RecyclerView's context theme.
        val theme2 = ComposeUtils.themeColorResId(theme, recyclerView.context.theme)

        val gridScrollEventListener = ActionDispatcher(recyclerView, 5)
        val spanProvider = FormLambda(8, templateFactory, gridScrollEventListener)

        val offsetsProviderV2 = OffsetCalculator(spanProvider, spacingTop, hidePartlyVisibleLine, gridScrollEventListener)
        val vagueLastRow = ActionDispatcher(blockBinder, block)

        val pagination = (block.block as? Block.LayoutBlock)?.content?.pagination
        val paginationCount = pagination?.totalCount ?: 0
        // The button is shown when nothing is loaded yet, or when fewer items are loaded than the
        // pagination total. Example: 20 loaded of 50 shows it. A missing total counts as 0.
        val showButtonItem = block.pagedItems?.let { it.pagination.total < paginationCount } ?: true
        val gridDiffUtil = AsyncDifferConfig.Builder(diffCallback).build()
        val layoutOverride = (block.block as? Block.LayoutBlock)?.content?.theme?.layoutId
        val pagedItems = GridItemDecoration(
            layoutOverride,
            useNegativeMargin,
            vagueLastRow,
            spanProvider,
            offsetsProviderV2,
            spacingSmall,
            spacingSide,
            spacingTop,
            hidePartlyVisibleLine,
            spacingBottom,
            showButtonItem
        )
        val gridItemFactory = GridItemFactory(templateFactory, theme2)
        val templateListAdapter = TemplateListAdapter(
            templateBinder,
            gridDiffUtil,
            gridItemFactory,
            spanProvider,
            onItemBound,
            onRatingChanged,
            onFavoriteToggle,
            onNext,
            onItemDetail,
            verticalDefaultClickBehavior,
            pagedItems,
            null,
        )
        templateListAdapter.block = block
        templateListAdapter.isLoading = false
        // When the span count differs, the list is invalidated and the new count is stored before
        // the items are set.
        if (templateListAdapter.spanCount != spanCount) {
            templateListAdapter.notifyDataSetChanged()
            templateListAdapter.spanCount = spanCount
        }
        // Loads the items after block, loading state and span count are set.
        templateListAdapter.setItems(block.pagedItems)

        val blockItem = BlockItem(
            block,
            spanCount,
            blockFactory,
            blockBinder,
            sparseArrayHolder,
            recyclerViewStateHolder,
            onBlockClick,
            onItemClick,
            onItemBound,
            onRatingChanged,
            onFavoriteToggle,
            onNext,
            onItemDetail,
            verticalDefaultClickBehavior,
            onSpanCountChange,
        )

        // It receives no click tracker, so selector changes from this factory are not tracked.
        val blockChangeObserver = BlockChangeObserver(
            bindData,
            blockItem,
            null,
            blockBinder,
            templateListAdapter,
        )


        // When bindData is true, no button item is added, whatever showButtonItem says.
        val wrappingAdapter = when {
            bindData -> WrappingAdapter(templateListAdapter, blockItem)
            showButtonItem -> {
                val buttonItem = ButtonItem(DispatchCallback(17, onActionDispatch, block))
                WrappingAdapter(templateListAdapter, blockItem, buttonItem)
            }

            else -> WrappingAdapter(templateListAdapter, blockItem)
        }
        // The observer sees changes notified on wrappingAdapter, including the selector payloads
        // that swap the list items.
        wrappingAdapter.registerAdapterDataObserver(blockChangeObserver)
        ObserverRemover(wrappingAdapter, blockChangeObserver)


        val payloadChangeObserver = PayloadChangeObserver(templateListAdapter)
        wrappingAdapter.registerAdapterDataObserver(payloadChangeObserver)


        PayloadObserverRemover(wrappingAdapter, payloadChangeObserver)

        return wrappingAdapter
    }
}
