package com.obnomex.feature.search.presentation.tv

import androidx.fragment.app.Fragment

/**
 * Wraps one fragment as a no-argument function that returns that same instance on every call.
 */
class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }

}
