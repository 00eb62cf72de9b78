/*
 * Gives a fragment its host activity's ViewModelStore, so view models are shared with the
 * activity.
 */
package com.obnomex.feature.syravo.presentation.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class FragmentViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
