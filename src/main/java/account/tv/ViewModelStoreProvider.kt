/*
 * Supplies the view model store of the lazily resolved owner, creating that owner on the first
 * call.
 */
package account.tv

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
): Function0<ViewModelStore> {
    override fun invoke() = owner.value.viewModelStore
}
