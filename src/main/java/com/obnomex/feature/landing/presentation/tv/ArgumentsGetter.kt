/*
 * Lambda that returns the fragment's arguments Bundle, or throws IllegalStateException naming the
 * fragment when there are no arguments.
 */
package com.obnomex.feature.landing.presentation.tv

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ArgumentsGetter(private val fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
