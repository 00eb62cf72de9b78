/*
 * Zero-argument function objects that supply what view model creation needs: the store, the
 * fragment, the creation extras and the store owner. The owner sits behind a Lazy, so it is only
 * resolved when a provider is invoked.
 */
package app.alsalor.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Casting to ViewModelStoreOwner throws ClassCastException if the lazy owner is not one.
 */
class ViewModelStoreProvider(private val ownerLazy: Lazy<Any?>) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val owner = ownerLazy.value
        return (owner as ViewModelStoreOwner).viewModelStore
    }
}

class FragmentProvider(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any {
        return fragment
    }
}

class CreationExtrasProvider(private val creationExtra: (() -> CreationExtras)?, private val ownerLazy: Lazy<Any?>) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Extras from the supplied lambda take priority whenever that lambda exists and returns
        // non-null.
        val existingExtra = creationExtra?.invoke()
        if (existingExtra != null) {
            return existingExtra
        }
        val owner = ownerLazy.value as ViewModelStoreOwner
        // Falls back to the owner's default extras, then to empty extras
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        if (factoryOwner != null) {
            return factoryOwner.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}

/**
 * Invokes the wrapped lambda on every call and requires its result to be a ViewModelStoreOwner.
 */
class StoreProvider(private val store: () -> Any) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return (store.invoke() as ViewModelStoreOwner)
    }
}
