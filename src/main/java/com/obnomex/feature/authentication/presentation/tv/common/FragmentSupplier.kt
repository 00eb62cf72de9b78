/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.obnomex.feature.authentication.presentation.tv.common

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentSupplier(private val fragment: Fragment) : Function0<Any?> {
    override fun invoke() = fragment
}
