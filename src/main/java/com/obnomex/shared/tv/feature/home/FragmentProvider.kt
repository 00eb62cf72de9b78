/*
 * Wraps one fixed Fragment as a function that returns it on every call.
 */
package com.obnomex.shared.tv.feature.home

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
