/*
 * Draws a layout content block in Compose by handing everything to TemplateBlockWithHeader. The
 * function passes on the block's title, paged items, template ids, renderer, download and bookmark
 * states, focus flag and click callbacks unchanged. Only the grid style is reduced, to a padding
 * modifier.
 */
package content

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.callaction.ScrollHolder
import app.grid.GridBlockStyle
import app.tornado2.DownloadState
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Title
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import template.TemplateBlockWithHeader

object ComposeUtils {

    /**
     * A content block: its title over its paged items, drawn inside the grid style's content
     * padding. [isSelected] does not change the look here.
     */
    @Composable
    fun renderContentBlock(
        title: Title?,
        componentContext: LazyPagingItems<Item>,
        contentTemplateId: ContentTemplateId,
        blockTemplateId: BlockTemplateId,
        templateRenderer: TemplateRenderer,
        downloadStates: Map<String, DownloadState>,
        bookmarkStates: ScrollHolder,
        canSelfFocus: Boolean,
        isSelected: Boolean,
        style: GridBlockStyle,
        onPrimaryActionClick: (Any?) -> Unit,
        onSecondaryActionClick: (Any?, Any?) -> Unit,
        onMoreActionClick: (Any?) -> Unit,
        onOverlayClick: (Any?) -> Unit,
        onHeaderClick: (() -> Unit)? = null,
    ) {
        // The arguments go by position, so their order must match TemplateBlockWithHeader's
        // parameters. Swapping two of the same type, such as onPrimaryActionClick and
        // onOverlayClick (both (Any?) -> Unit), would still compile but send the clicks to the
        // wrong handler. onHeaderClick stays null unless the caller passes one.
        TemplateBlockWithHeader(
            title, componentContext, contentTemplateId, blockTemplateId, templateRenderer,
            downloadStates, bookmarkStates, canSelfFocus, onPrimaryActionClick, onSecondaryActionClick,
            onMoreActionClick, onOverlayClick, onHeaderClick, Modifier.padding(style.contentPadding),
        )
    }
}
