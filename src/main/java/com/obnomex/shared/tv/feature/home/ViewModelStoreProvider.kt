/*
 * Returns the activity's ViewModelStore, so the ViewModels are shared activity-wide;
 * requireActivity throws while the fragment is detached.
 */
package com.obnomex.shared.tv.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
