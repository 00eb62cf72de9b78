/*
 * Supplies CreationExtras from an optional provider, falling back to the owner's defaults. An
 * owner without default-factory support gets CreationExtras.Empty.
 */
package com.obnomex.feature.profile.presentation.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

internal class CreationExtrasProvider(private val provider: Function0<CreationExtras>?, private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    /**
     * The owner is read lazily, only after the provider is missing or returns null.
     */
    override fun invoke() = provider?.invoke() ?: owner.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
