/*
 * Supplies view-model creation extras for a fragment: the given provider's result when one is set,
 * else the host activity's defaults.
 */
package com.obnomex.feature.syravo.presentation.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class FragmentCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProvider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
