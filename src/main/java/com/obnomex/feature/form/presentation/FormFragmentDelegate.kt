package com.obnomex.feature.form.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FormFragmentDelegate {

    /**
     * How the items of a form are aligned in its steps.
     */
    enum class FormAlignment {
        START,
        CENTER_HORIZONTAL,
    }

    class FragmentProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
        override fun invoke() = fragment
    }

    class ViewModelOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
        override fun invoke() = provider()
    }

    /**
     * The owner is resolved when this is invoked, not when the provider is built.
     */
    class ViewModelStoreProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
        override fun invoke() = lazyOwner.value.viewModelStore
    }

    class CreationExtrasProvider(
        private val provider: (() -> CreationExtras)?,
        private val lazyOwner: Lazy<ViewModelStoreOwner>,
    ) : () -> CreationExtras {
        /**
         * An explicit provider wins, then the owner's default extras, and CreationExtras.Empty is
         * the last resort.
         */
        override fun invoke() = provider?.invoke()
            ?: (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    class ViewModelOwnerSupplier(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
        override fun invoke() = provider()
    }

    class ViewModelStoreSupplier(private val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
        override fun invoke() = lazyOwner.value.viewModelStore
    }

    class CreationExtrasSupplier(
        private val provider: (() -> CreationExtras)?,
        private val lazyOwner: Lazy<ViewModelStoreOwner>,
    ) : () -> CreationExtras {
        /**
         * This uses the same precedence as CreationExtrasProvider: explicit, then the owner's
         * defaults, then Empty.
         */
        override fun invoke() = provider?.invoke()
            ?: (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    class DefaultViewModelFactoryProvider(
        private val fragment: Fragment,
        private val lazyOwner: Lazy<ViewModelStoreOwner>,
    ) : () -> ViewModelProvider.Factory {
        /**
         * This uses the owner's default factory when it has one, and the fragment's otherwise.
         */
        override fun invoke() =
            (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
