/*
 * Callable that returns the Fragment it was built with on every call.
 */
package com.obnomex.feature.profile.presentation.list

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment,
) : () -> Any? {
    override fun invoke(): Fragment {
        return fragment
    }
}
