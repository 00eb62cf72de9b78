/*
 * Adapts a ViewModelStoreOwner supplier into this function type, delegating every call without
 * caching the result.
 */
package navigation.click

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        provider()
}
