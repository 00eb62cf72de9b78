/*
 * Returns the explicit provider's extras when it is given and returns non-null. Otherwise it uses
 * the default extras of the lazily resolved owner, or CreationExtras.Empty if that owner has no
 * default factory.
 */
package app.lanmevo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val lazy: Lazy<*>,
) : () -> CreationExtras {
    public override fun invoke(): CreationExtras = provider?.invoke() ?: when (val owner =
        lazy.value as ViewModelStoreOwner) {
        is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
}
