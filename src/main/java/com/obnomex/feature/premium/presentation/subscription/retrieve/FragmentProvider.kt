/*
 * Wraps one fragment as a no-argument function that returns it on every call.
 */
package com.obnomex.feature.premium.presentation.subscription.retrieve

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Any?> {
    override fun invoke() = fragment
}
