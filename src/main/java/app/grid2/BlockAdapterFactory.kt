/*
 * Assembles the adapter stack for one paged block. It reads spacing dimensions and the block's
 * color scheme, then builds a GridItemDecoration and a TemplateListAdapter that share one
 * span-count lambda, and submits the block's paged items. The template adapter is wrapped with a
 * BlockItem, plus a ButtonItem in one case, into a WrappingAdapter. A BlockChangeObserver and a
 * PayloadChangeObserver are registered on that wrapper so later notifications reach the template
 * adapter. Width and span values are read through lambdas, so they follow the RecyclerView's
 * current width rather than its width at build time.
 */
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
import androidx.paging.PagedList
import app.theme.themeColorResId
import com.obnomex.component.layout.domain.core.model.Block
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
        sparseArrayHolder: SparseArrayHolder?,
        recyclerViewStateHolder: RecyclerViewStateHolder?,
        onBlockClick: Function1<*, *>,
        onItemClick: Function1<*, *>,
        onItemBound: Function2<*, *, *>,
        onRatingChanged: Function3<*, *, *, *>,
        onFavoriteToggle: Function3<*, *, *, *>,
        onNext: Function2<*, *, *>,
        onItemDetail: Function2<*, *, *>,
        verticalDefaultClickBehavior: Function2<*, *, *>,
        onSpanCountChange: Function2<*, *, *>,
        onActionDispatch: Function1<*, *>,
        bindData: Boolean = true,
    ): WrappingAdapter {
        val useNegativeMargin = false
        // These spacing values are pixel sizes read once from resources at build time, unlike the
        // width-based lambdas below.
        val spacingSide = recyclerView.resources.getDimensionPixelSize(R.dimen.bounce_dcg_spacing_horizontal)
        val spacingSmall = recyclerView.resources.getDimensionPixelSize(R.dimen.bounce_dcg_spacing_vertical_small)
        val spacingTop = recyclerView.resources.getDimensionPixelSize(R.dimen.bounce_dcg_spacing_vertical_big)
        val spacingBottom = recyclerView.resources.getDimensionPixelSize(R.dimen.bounce_dcg_spacing_vertical_huge)

        val hidePartlyVisibleLine = recyclerView.resources.getDimensionPixelSize(
            R.dimen.bounce_hide_partly_visible_height,
        )

        // The block's color scheme is resolved against the current context theme into a color
        // resource id, which is then handed to GridItemFactory.
        val theme = blockBinder.getColorScheme(block)
        val theme2 = theme.themeColorResId(recyclerView.context.theme)

        // The grid's inner width (without its horizontal padding), and the span count that the
        // template's breakpoints give for that width.
        val gridScrollEventListener = { recyclerView.width - recyclerView.paddingStart - recyclerView.paddingEnd }
        // Each call re-reads the width, so after a resize both the decoration and the adapter get
        // the span count for the new width.
        val spanProvider = { templateFactory.spanSize(gridScrollEventListener()) }

        val offsetsProviderV2 = OffsetCalculator(spanProvider, spacingTop, hidePartlyVisibleLine, gridScrollEventListener)
        // Evaluated on each call, so it gives the paged list's current size, or 0 while the block
        // has no list.
        val vagueLastRow = { block.pagedItems?.size ?: 0 }

        val pagination = (block.block as? Block.LayoutBlock)?.content?.pagination
        val paginationCount = pagination?.totalItems ?: 0
        // True when the paged list is absent, or when fewer items are loaded than the pagination
        // total. For example, 20 loaded of 50 gives true and 50 of 50 gives false. Without
        // pagination data the total is 0, so a loaded list gives false.
        val showButtonItem = block.pagedItems?.let { it.loadedCount < paginationCount } ?: true
        // Built from the caller's item callback with the builder's default background executor for
        // list diffs.
        val gridDiffUtil = AsyncDifferConfig.Builder(diffCallback).build()
        val layoutOverride = (block.block as? Block.LayoutBlock)?.content?.theme?.backgroundColor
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
        // The span count is stored and a full refresh requested only when it differs from the
        // requested value; a null spanCount is compared like any other value.
        if (templateListAdapter.spanCount != spanCount) {
            templateListAdapter.notifyDataSetChanged()
            templateListAdapter.spanCount = spanCount
        }
        // The paged list goes in through an unchecked cast, and a missing list is submitted as
        // null.
        @Suppress("UNCHECKED_CAST")
        templateListAdapter.submitList(block.pagedItems as PagedList<Any>?)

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

        // Hears the wrapper's change notifications; when bindData is set it also swaps the
        // BlockItem's data on a selector change.
        val blockChangeObserver = BlockChangeObserver(
            bindData,
            blockItem,
            null,
            blockBinder,
            templateListAdapter,
        )


        @Suppress("UNCHECKED_CAST")
        val wrappedAdapter = templateListAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // bindData takes precedence: a ButtonItem is appended only when data is not bound and
        // showButtonItem says more items remain to load.
        val wrappingAdapter = when {
            bindData -> WrappingAdapter(wrappedAdapter, blockItem)
            showButtonItem -> {
                val buttonItem = ButtonItem(ButtonData(onActionDispatch, block))
                WrappingAdapter(wrappedAdapter, blockItem, buttonItem)
            }

            else -> WrappingAdapter(wrappedAdapter, blockItem)
        }
        wrappingAdapter.registerAdapterDataObserver(blockChangeObserver)
        ObserverRemover(wrappingAdapter, blockChangeObserver)


        // A second observer, registered after the block observer, hears every change of the
        // wrapper and is given the template adapter.
        val payloadChangeObserver = PayloadChangeObserver(templateListAdapter)
        wrappingAdapter.registerAdapterDataObserver(payloadChangeObserver)


        PayloadObserverRemover(wrappingAdapter, payloadChangeObserver)

        return wrappingAdapter
    }
}
