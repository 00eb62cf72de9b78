/*
 * Serves as the content lambda of the LazyRow that ListBlockContent builds. When run with a
 * LazyRowScope, it reads the current item count, wraps the source in a paging adapter, and
 * registers a single LazyRowItemContent as the per-position content. Every constructor value is
 * forwarded unchanged to that item content, so this class holds no state of its own.
 */
package app.layout.listblock

import androidx.compose.runtime.Composable
import app.util3.toLazyPagingAdapter
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import lazylist.LazyRowScope
import mappers.ResultMapper
import pagedrow.items
import paging.ComponentContext
import app.callaction.ScrollHolder
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
/**
 * Fills the row with one [LazyRowItemContent] entry per item of [itemsSource].
 */
@Suppress("LongParameterList")
internal class LazyRowBlockContent(
    private val itemsSource: ComponentContext<Item>,
    private val templateRenderer: TemplateRenderer,
    private val templateId: ContentTemplateId,
    private val blockTemplateId: BlockTemplateId,
    private val templateArgs: Map<String, Any>,
    private val contentFactory: ScrollHolder,
    private val headerContent: ((Item) -> Unit)?,
    private val footerContent: @Composable (() -> Unit)?,
    private val loadingContent: ((Item) -> Unit)?,
    private val errorContent: ((Item) -> Unit)?,
    private val expanded: Boolean,
    private val focusRequester: FocusRequester,
    private val rowSpacing: Dp,
    private val expandedState: MutableState<Boolean>,
) : LazyRowScope.() -> Unit {

    /**
     * The count and adapter are read again on each run, so the number of registered positions
     * follows itemsSource at the time the scope content runs.
     */
    override fun invoke(scope: LazyRowScope) {
        val itemCount = itemsSource.itemCount()
        // The adapter is handed to items together with the count and the item content.
        val items = itemsSource.toLazyPagingAdapter(ResultMapper(11))
        // The same LazyRowItemContent object is passed for all positions, and it looks up its own
        // item by the index it is called with.
        LazyRowItemContent(
            itemsSource = itemsSource,
            templateRenderer = templateRenderer,
            templateId = templateId,
            blockTemplateId = blockTemplateId,
            templateArgs = templateArgs,
            contentFactory = contentFactory,
            headerContent = headerContent,
            footerContent = footerContent,
            loadingContent = loadingContent,
            errorContent = errorContent,
            expanded = expanded,
            focusRequester = focusRequester,
            rowSpacing = rowSpacing,
            expandedState = expandedState
        ).also { scope.items(itemCount, items, it) }
    }

}
