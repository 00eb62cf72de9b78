/*
 * Handles key events for a scrollable area. Each native key code is mapped through KeyCodes and
 * matched against the backward and forward keys, and a match launches a scroll coroutine in the
 * given scope. In mode 0 the coroutine is ScrollBackwardJob or ScrollForwardJob, which move a
 * fixed 100 pixels. In any other mode it is BackwardKeyTask or ForwardKeyTask.
 */
package staticcontent2

import androidx.compose.foundation.ScrollState
import coroutinesupport.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import scrolltasks.BackwardKeyTask
import scrolltasks.ForwardKeyTask
import uiinput.KeyEventWrapper
import uiinput.KeyMatcher
import uikeys.KeyCodes

// Scrolls on the backward and forward keys and reports whether the key was consumed
class ScrollKeyHandler(
    val scope: CoroutineScope,
    val scrollState: ScrollState,
    val mode: Int
) : (KeyEventWrapper) -> Boolean {
    /**
     * invoke cannot suspend, while scrollBy can, so the scroll runs in a launched coroutine. true
     * is returned at once, before the scroll has run. false marks any other key as not handled.
     */
    override fun invoke(wrapper: KeyEventWrapper): Boolean =
        when (mode) {
            0 -> {
                val key = KeyCodes.fromNative(wrapper.nativeEvent.keyCode)
                when {
                    KeyMatcher.matches(key, KeyMatcher.backwardKey) -> {
                        // Each matching event launches its own coroutine, so repeated presses
                        // start one scroll per event.
                        CoroutineBuilders.launch(scope, null, null, ScrollBackwardJob(scrollState), 3)
                        true
                    }

                    KeyMatcher.matches(key, KeyMatcher.forwardKey) -> {
                        CoroutineBuilders.launch(scope, null, null, ScrollForwardJob(scrollState), 3)
                        true
                    }

                    else -> false
                }
            }

            else -> {
                // This branch repeats the same key matching as mode 0. Only the launched task
                // differs.
                val key = KeyCodes.fromNative(wrapper.nativeEvent.keyCode)
                when {
                    KeyMatcher.matches(key, KeyMatcher.backwardKey) -> {
                        CoroutineBuilders.launch(scope, null, null, BackwardKeyTask(scrollState, null), 3)
                        true
                    }

                    KeyMatcher.matches(key, KeyMatcher.forwardKey) -> {
                        CoroutineBuilders.launch(scope, null, null, ForwardKeyTask(scrollState, null), 3)
                        true
                    }

                    else -> false
                }
            }
        }
}
