/*
 * Each time the fragment's lifecycle reaches STARTED, every block runs in its own child coroutine.
 * repeatOnLifecycle cancels them when the lifecycle drops below STARTED.
 */
package app.fragment.args

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FragmentLifecycleCollector(
    private val fragment: Fragment,
    private val blocks: Array<out suspend () -> Unit>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { blocks.forEach { block -> launch { block() } } }
    }
}
