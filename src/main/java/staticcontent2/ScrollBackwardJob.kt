package staticcontent2

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import uiinput.ComposeUtils

class ScrollBackwardJob(val state: ScrollState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A negative delta scrolls back by 100 on each key press.
        ComposeUtils.scrollBy(state, -100.0f)
    }
}
