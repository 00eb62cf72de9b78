/*
 * Supplies CreationExtras for ViewModel creation, using the explicit producer if one is given.
 */
package app.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerLazy: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Without a producer, the owner is resolved from ownerLazy and the cast throws if it is
        // not a ViewModelStoreOwner. Owners without a default factory get Empty.
        return extrasProducer?.invoke() ?: (ownerLazy.value as ViewModelStoreOwner).let {
            if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
