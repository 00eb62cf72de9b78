/*
 * Lambda that reads the ViewModelStore from the lazily resolved owner on each call; the first call
 * forces the Lazy.
 */
package com.obnomex.feature.landing.presentation.tv

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreGetter(private val ownerLazy: Lazy<ViewModelStoreOwner>): Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke() = ownerLazy.value.viewModelStore
}
