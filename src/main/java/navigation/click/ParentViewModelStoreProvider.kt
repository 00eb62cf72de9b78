/*
 * Returns the ViewModelStore of a Lazy owner, and reads the Lazy's value only when called.
 */
package navigation.click

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ParentViewModelStoreProvider(
    private val viewModelStoreOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        viewModelStoreOwner.value.viewModelStore
}
