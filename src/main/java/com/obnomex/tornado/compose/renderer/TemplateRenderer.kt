/*
 * Picks a renderer for a layout item and draws the item with it. render builds a TemplateScope
 * holding the item, its template ids, download and bookmark state, and click callbacks already
 * bound to the item. It then selects one factory from TemplateFactories by the content template
 * id's ordinal and calls that factory's TemplateScope.render with the caller's modifier. The scope
 * is remembered per key set, so a recomposition with the same inputs reuses it.
 */
package com.obnomex.tornado.compose.renderer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import javax.inject.Inject
import app.ui.components2.TemplateFactories
import app.callaction.ScrollHolder
import layout3.TemplateScope

/**
 * The injected TemplateFactories supplies one renderer for each content template ordinal that
 * render supports.
 */
class TemplateRenderer @Inject constructor(
    val factories: TemplateFactories
) {
    @Composable
    fun render(
        contentTemplateId: ContentTemplateId,
        blockTemplateId: BlockTemplateId,
        item: Item,
        downloadStates: Map<*, *>,
        bookmarkStates: ScrollHolder,
        onPrimaryActionClick: (Item) -> Unit,
        onSecondaryActionClick: (Item, Any?) -> Unit,
        onMoreActionClick: (Item) -> Unit,
        onOverlayClick: (Item) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The scope is rebuilt only when one of these keys changes. The click callbacks are
        // keys too, so the scope never keeps lambdas from an earlier composition.
        val scope = remember(
            contentTemplateId,
            blockTemplateId,
            item,
            downloadStates,
            bookmarkStates,
            onPrimaryActionClick,
            onSecondaryActionClick,
            onMoreActionClick,
            onOverlayClick
        ) {
            // The callbacks are changed to the scope's shape. The primary, more and overlay
            // callbacks take no argument and pass the captured item. The secondary one forwards
            // its action, so onSecondaryActionClick receives both item and action.
            TemplateScope(
                item = item,
                templateId = contentTemplateId,
                templateBlockId = blockTemplateId,
                downloadStates = downloadStates,
                bookmarkStates = bookmarkStates,
                onPrimaryActionClick = { onPrimaryActionClick(item) },
                onSecondaryActionClick = { action: Any? -> onSecondaryActionClick(item, action) },
                onMoreActionClick = { onMoreActionClick(item) },
                onOverlayClick = { onOverlayClick(item) }
            )
        }

        // The template factory is chosen by the position of the content template id.
        val renderer = when (contentTemplateId.ordinal) {
            // Ordinals 0 to 12 map to the thirteen placeholder factories in order, and 13 to 26
            // map to the named ones. For example, ordinal 14 picks factories.renderer and 18 picks
            // tvMimeRelTemplate. Any ordinal above 26 reaches else and throws
            // NoWhenBranchMatchedException, so a new ContentTemplateId constant needs a branch
            // here.
            0 -> factories.commonPlaceholderTemplate
            1 -> factories.commonPlaceholderTemplate2
            2 -> factories.commonPlaceholderTemplate3
            3 -> factories.commonPlaceholderTemplate4
            4 -> factories.commonPlaceholderTemplate5
            5 -> factories.commonPlaceholderTemplate6
            6 -> factories.commonPlaceholderTemplate7
            7 -> factories.commonPlaceholderTemplate8
            8 -> factories.commonPlaceholderTemplate9
            9 -> factories.commonPlaceholderTemplate10
            10 -> factories.commonPlaceholderTemplate11
            11 -> factories.commonPlaceholderTemplate12
            12 -> factories.commonPlaceholderTemplate13
            13 -> factories.commonJumbotronSquareTemplate
            14 -> factories.renderer
            15 -> factories.commonSquareTemplate
            16 -> factories.commonBigSquareTemplate
            17 -> factories.commonEmptyTemplate
            18 -> factories.tvMimeRelTemplate
            19 -> factories.tvHorizontalCardTemplate
            20 -> factories.tvAlertViewTemplate
            21 -> factories.tvCardSTemplate
            22 -> factories.tvCardMTemplate
            23 -> factories.tvCardLTemplate
            24 -> factories.tvPosterSTemplate
            25 -> factories.tvPosterMTemplate
            26 -> factories.tvPosterLTemplate
            else -> throw NoWhenBranchMatchedException()
        }
        // with makes the factory the dispatch receiver, which is required to call its member
        // extension TemplateScope.render on scope.
        with(renderer) {
            scope.render(modifier)
        }
    }
}
