/*
 * Supplies CreationExtras from the given provider when it exists. Otherwise it falls back to the
 * back-stack entry's default extras.
 */
package com.obnomex.feature.profile.presentation.edit

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0

internal class BackEntryCreationExtrasProvider(
    private val provider: Function0<CreationExtras>?,
    private val owner: Lazy<NavBackStackEntry>
) :
    Function0<CreationExtras> {
    /**
     * The lazy entry is resolved only when no provider was given, or when the provider returns
     * null.
     */
    override fun invoke() = provider?.invoke() ?: owner.value.defaultViewModelCreationExtras
}
