/*
 * Supplies CreationExtras for a ViewModel lookup: the producer's non-null result wins, otherwise
 * the host activity's default extras are used.
 */
package com.obnomex.shared.tv.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }

        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
