package blockheader

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * Holds a third-party block's content under the given modifier, keyed by the block id so another
 * block starts its content afresh. A non-null accessibilityLabel becomes the content description.
 */
@Composable
fun ThirdPartyBlockHeader(
    id: String,
    modifier: Modifier,
    accessibilityLabel: String?,
    content: @Composable () -> Unit,
) {
    Box(modifier.semantics { if (accessibilityLabel != null) contentDescription = accessibilityLabel }) {
        key(id) { content() }
    }
}
