/*
 * Defers to the wrapped producer and calls it anew on every invocation.
 */
package norremex

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
