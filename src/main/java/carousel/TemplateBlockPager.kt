package carousel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callaction.ScrollHolder
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.tornado.compose.renderer.TemplateRenderer

/**
 * Kotlin form of ComposeHelpers.renderTemplateBlock (listed) in the generation the slideshow block
 * calls: the items as the pages of a full-width horizontal pager, starting on the first, each drawn
 * by the renderer. The caller passes no download states and no more/overlay actions, so the pages
 * get none.
 */
@Composable
fun renderTemplateBlock(
    items: List<Item?>,
    blockTemplateId: BlockTemplateId,
    contentTemplateId: ContentTemplateId,
    renderer: TemplateRenderer,
    onItemClick: (Any?) -> Unit,
    onItemBound: (Any?, Any?) -> Unit,
    bookmarkStates: ScrollHolder,
) {
    val pagerState = rememberPagerState(0, 0f) { items.size }
    HorizontalPager(pagerState, Modifier.fillMaxWidth()) { page ->
        // A missing item leaves its page empty.
        val item = items[page] ?: return@HorizontalPager
        renderer.render(
            contentTemplateId,
            blockTemplateId,
            item,
            emptyMap<String, Any?>(),
            bookmarkStates,
            onItemClick,
            onItemBound,
            {},
            {},
        )
    }
}
