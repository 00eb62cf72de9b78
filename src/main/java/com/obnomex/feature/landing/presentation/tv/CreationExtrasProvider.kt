/*
 * Resolves CreationExtras for building a ViewModel. A supplied producer takes priority. Without
 * one, the lazily obtained owner's default extras are used if it has a default factory, and
 * CreationExtras.Empty is used if it does not.
 */
package com.obnomex.feature.landing.presentation.tv

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: run {
            // The producer's result is non-null, so this path runs only when no producer was
            // given; only then is ownerLazy read.
            val owner = ownerLazy.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
