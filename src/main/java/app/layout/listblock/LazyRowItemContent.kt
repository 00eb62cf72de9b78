/*
 * Renders one position of the row. It fetches the item at the given index, passes it with all
 * block-level values to the template renderer, and fixes its width to the value computed in
 * ListBlockContent. After rendering, it sets the shared expandedState to true, which changes the
 * key of the LaunchedEffect in ListBlockContent.
 */
package app.layout.listblock

import androidx.compose.runtime.Composable
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import app.compose.utils.focusRequesterModifier
import androidx.compose.foundation.lazy.LazyItemScope
import paging.ComponentContext
import app.callaction.ScrollHolder
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
internal class LazyRowItemContent(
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
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // If the source has no item at this index yet, nothing is rendered and expandedState is
        // left as it is.
        val itemData = itemsSource[index] ?: return
        // The modifier adds focus handling for this index, driven by expanded and focusRequester,
        // and sets the width to rowSpacing, which holds the per-item width from ListBlockContent.
        templateRenderer.render(
            templateId,
            blockTemplateId,
            itemData,
            templateArgs,
            contentFactory,
            headerContent,
            footerContent,
            loadingContent,
            errorContent,
            focusRequesterModifier(expanded, focusRequester, index).width(rowSpacing)
        )
        // The state is written only on its change from false to true, so the first item that
        // renders is the one that restarts the focus effect.
        if (!expandedState.value)
            expandedState.value = true
    }

}
