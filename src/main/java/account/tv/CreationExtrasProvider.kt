/*
 * Supplies CreationExtras for view model creation. The caller's producer is used first when it is
 * set and returns non-null. Otherwise the owner's default extras are used, and
 * CreationExtras.Empty when the owner has none.
 */
package account.tv

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>,
): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            extrasProducer()?.let { return it }
        }
        // Reading owner.value creates the lazy owner only on this fallback path.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
