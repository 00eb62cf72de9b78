/*
 * Hands back the fragment it was built with on every invocation.
 */
package com.obnomex.feature.catalog.presentation.tv

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
