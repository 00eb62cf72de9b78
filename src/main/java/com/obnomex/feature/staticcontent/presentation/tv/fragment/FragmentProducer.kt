/*
 * Wraps one fixed fragment as a no-argument function that returns the same instance on every call.
 */
package com.obnomex.feature.staticcontent.presentation.tv.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
