/*
 * Returns the fragment's arguments Bundle on each call and throws IllegalStateException when the
 * fragment has none.
 */
package com.obnomex.feature.profile.presentation.edit

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

internal class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke() =
        fragment.arguments ?: error("Fragment $fragment has null arguments")
}
