/*
 * Supplies, each time it is invoked, the ViewModelStore of the activity that hosts the given
 * fragment.
 */
package com.obnomex.feature.player.presentation.tv.control.audio

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not yet attached to an activity.
        return fragment.requireActivity().viewModelStore
    }
}
