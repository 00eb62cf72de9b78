/*
 * Yields ViewModel creation extras on demand: the given producer's result if there is one, else
 * the default extras of the lazily held owner.
 */
package navigation.click

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ParentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelStoreOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * The Lazy is read here rather than at construction, so the owner lookup waits until extras
     * are needed; owners without a default factory get Empty extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: viewModelStoreOwner.value.let {
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
}
