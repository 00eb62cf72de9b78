/*
 * Wraps any function and casts its result to ViewModelStoreOwner on each call; a non-owner throws.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(
    private val provider: Function0<*>
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = provider() as ViewModelStoreOwner
}
