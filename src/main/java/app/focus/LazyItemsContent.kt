/*
 * Backs two lambdas with one class, selected by kind: kind 0 configures FocusProperties from two
 * requesters, and any other kind adds one lazy list entry per list element. The constructor fields
 * are untyped and cast on each call, so items and itemAction must match the kind or the casts
 * throw ClassCastException. The result is always Unit.
 */
package app.focus

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import app.items.ItemContent
import app.items.ItemContentType
import kotlinx.collections.immutable.ImmutableList

class LazyItemsContent(
    val kind: Int,
    val items: Any?,
    val itemAction: Any?,
    val reverse: Boolean
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val requester = items as FocusRequester
                val fallback = itemAction as FocusRequester
                val properties = arg as FocusProperties
                properties.a(requester)
                properties.c(FocusRequester.Cancel)
                // When reverse is true, default traversal is passed instead of the fallback
                // requester.
                properties.f(if (reverse) FocusRequester.Default else fallback)
            }
            else -> {
                val list = items as ImmutableList<*>
                val onItemAction = itemAction as Function1<*, *>
                val scope = arg as LazyListScope
                // Null keys leave items keyed by position; the content type and the per-index
                // content both read the same list, and reverse is forwarded to ItemContent.
                scope.items(
                    list.size,
                    null,
                    ItemContentType(list),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        ItemContent(list, list, reverse, onItemAction)
                    )
                )
            }
        }
        return Unit
    }
}
