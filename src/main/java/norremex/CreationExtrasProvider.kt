package norremex

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the given extras if any, else the owner's default extras, else empty extras.
 */
class CreationExtrasProvider(
    val extrasProducer: (() -> CreationExtras)?,
    val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A given producer always wins; the owner is only read when extrasProducer is null.
        extrasProducer?.invoke()?.let { return it }
        val hasDefaultFactory = owner.value as? HasDefaultViewModelProviderFactory
        if (hasDefaultFactory != null) {
            return hasDefaultFactory.defaultViewModelCreationExtras
        }
        // Owners without a default factory get empty extras.
        return CreationExtras.Empty
    }
}
