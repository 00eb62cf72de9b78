/*
 * Wraps a fixed Fragment as a function that always returns it.
 */
package com.obnomex.feature.authentication.presentation.tv.termsofservice

import androidx.fragment.app.Fragment

class FragmentSupplier(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment =
        fragment
}
