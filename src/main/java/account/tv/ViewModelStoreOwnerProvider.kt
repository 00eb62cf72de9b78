/*
 * Adapts an untyped producer into a ViewModelStoreOwner supplier; the cast throws if the produced
 * object is not an owner.
 */
package account.tv

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val provider: () -> Any?) : Function0<ViewModelStoreOwner> {
    override fun invoke() = provider.invoke() as ViewModelStoreOwner
}
