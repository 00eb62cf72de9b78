/*
 * Lambda that forwards each invoke to the wrapped supplier through Kotlin interface delegation.
 */
package com.obnomex.feature.landing.presentation.tv

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerSupplier(private val supplier: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner by supplier
