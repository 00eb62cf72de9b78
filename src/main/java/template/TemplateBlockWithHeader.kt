package template

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.callaction.ScrollHolder
import app.tornado2.DownloadState
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Title
import com.obnomex.tornado.compose.renderer.TemplateRenderer

/**
 * A block drawn as its title (clickable when a header click is given) over one horizontal row of
 * its paged items, each drawn by the renderer with the block's content and block template ids.
 */
@Composable
fun TemplateBlockWithHeader(
    title: Title?,
    componentContext: LazyPagingItems<Item>,
    contentTemplateId: ContentTemplateId,
    blockTemplateId: BlockTemplateId,
    templateRenderer: TemplateRenderer,
    downloadStates: Map<String, DownloadState>,
    bookmarkStates: ScrollHolder,
    canSelfFocus: Boolean,
    onPrimaryActionClick: (Any?) -> Unit,
    onSecondaryActionClick: (Any?, Any?) -> Unit,
    onMoreActionClick: (Any?) -> Unit,
    onOverlayClick: (Any?) -> Unit,
    onHeaderClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // A block that may take focus itself gives it to its first item, as the solo block does.
    val focusRequester = remember { FocusRequester() }
    Column(modifier = modifier) {
        // No header without a title
        if (title != null) {
            val headerModifier = if (onHeaderClick != null) Modifier.clickable { onHeaderClick() } else Modifier
            Text(text = title.long, modifier = headerModifier.padding(vertical = 8.dp))
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(componentContext.itemCount) { index ->
                // A page not loaded yet leaves its slot empty until it arrives.
                val item = componentContext[index] ?: return@items
                // The first item's slot holds the requester: a template that draws nothing (the empty one, for an
                // unknown template id) leaves the request with no target rather than the requester unattached.
                Box(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier) {
                    templateRenderer.render(
                        contentTemplateId,
                        blockTemplateId,
                        item,
                        downloadStates,
                        bookmarkStates,
                        onPrimaryActionClick,
                        onSecondaryActionClick,
                        onMoreActionClick,
                        onOverlayClick,
                    )
                }
                // The row composes its items only when it is measured: the first one asks for focus once it is there.
                if (index == 0) LaunchedEffect(canSelfFocus) { if (canSelfFocus) focusRequester.requestFocus() }
            }
        }
    }
}
