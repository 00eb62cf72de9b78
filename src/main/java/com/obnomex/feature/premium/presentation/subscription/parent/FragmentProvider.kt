/*
 * Wraps a Fragment as a function that returns that same instance on every call.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
