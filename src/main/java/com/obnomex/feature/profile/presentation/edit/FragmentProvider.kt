/*
 * Returns the same fragment on every call, as a function-typed provider.
 */
package com.obnomex.feature.profile.presentation.edit

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
