/*
 * Returns the ViewModelStore of the owner held in ownerLazy, resolving the lazy value on first
 * use. The cast throws if that value is not an owner.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerLazy: Lazy<*>
) : Function0<ViewModelStore> {
    override fun invoke() = (ownerLazy.value as ViewModelStoreOwner).viewModelStore
}
