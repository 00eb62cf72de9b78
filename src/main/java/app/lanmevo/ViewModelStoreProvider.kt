/*
 * Gives the ViewModelStore of the owner held in the lazy. The first call resolves the lazy, and
 * its value must be a ViewModelStoreOwner or the cast throws.
 */
package app.lanmevo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreProvider(
    private val lazy: Lazy<*>,
) : () -> ViewModelStore {
    public override fun invoke(): ViewModelStore = (lazy.value as ViewModelStoreOwner).viewModelStore
}
