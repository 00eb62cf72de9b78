/*
 * Builds the rows of a lazy column from a paging source: an optional top spacer, one row per paged
 * index, then an optional bottom spacer. The class is itself the LazyListScope lambda, so invoke
 * runs whenever the list content is rebuilt, and it only forwards its constructor values to
 * LayoutItemContent for each index. Both spacers are added only when the config is not embedded.
 */
package app.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.entity.ZalraTiaConfig
import app.tracking.Tracker
import com.obnomex.component.layout.domain.core.model.Entity
import com.obnomex.tornado.compose.BlockRenderer
import androidx.compose.runtime.MutableState

internal class LayoutColumnContent(
    private val state: ZalraTiaConfig,
    private val items: LazyPagingItems<Entity>,
    private val onAction: () -> Unit,
    private val palette: MutableState<*>?,
    private val compact: Boolean,
    private val blockRenderer: BlockRenderer,
    private val tracker: Tracker?,
    private val headerContent: (@Composable () -> Unit)?,
    private val placeholder: (@Composable (Any?) -> Unit)?,
    private val footerContent: (@Composable () -> Unit)?,
    private val emptyContent: (@Composable () -> Unit)?,
    private val onBlockSelected: ((Any?) -> Unit)?,
    private val visibility: LatchingBooleanProperty,
) : (LazyListScope) -> Unit {

    override operator fun invoke(lazyListScope: LazyListScope) {
        if (!state.isEmbedded) {
            // The spacer has zero height, so it adds a keyed slot at the start of the list without
            // taking visible space; its fixed key keeps that slot's identity stable across
            // rebuilds.
            lazyListScope.item(key = "topSpacer", contentType = "spacer") { Spacer(Modifier.height(0.dp)) }
        }
        // itemCount can include placeholders for pages not yet loaded, so LayoutItemContent gets
        // the paging items and the index rather than a resolved entity and must cope with an index
        // whose item is not loaded yet.
        val itemsCount = items.itemCount
        // Selector 1 provides the item key, selector 0 the content type.
        lazyListScope.items(
            count = itemsCount,
            key = items.itemKey(LayoutItemSelector(1)),
            contentType = items.itemContentType(LayoutItemSelector(0)),
        ) { index ->
            LayoutItemContent(
                items,
                index,
                palette,
                compact,
                blockRenderer,
                tracker,
                headerContent,
                placeholder,
                footerContent,
                emptyContent,
                onBlockSelected,
                visibility,
            )
        }
        // Mirrors the top spacer; both share contentType "spacer", so the list treats them as the
        // same kind of row.
        if (!state.isEmbedded) {
            lazyListScope.item(key = "bottomSpacer", contentType = "spacer") { Spacer(Modifier.height(0.dp)) }
        }
    }
}
