/*
 * Returns the same fragment instance it was built with on every call.
 */
package com.obnomex.feature.premium.presentation.subscription.premium.confirmation

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
