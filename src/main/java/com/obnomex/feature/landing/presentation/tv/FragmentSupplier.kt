/*
 * Function object that always returns the fragment it was constructed with.
 */
package com.obnomex.feature.landing.presentation.tv

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
