/*
 * Supplies CreationExtras for view model creation, using the caller's producer when one is given
 * and otherwise the host activity's defaults.
 */
package com.obnomex.feature.player.presentation.tv.control.audio

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
