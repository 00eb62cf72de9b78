/*
 * Supplies an alternative pairing menu item whose content draws nothing and ignores the login
 * callback.
 */
package com.obnomex.feature.pairing.presentation.alternativepairing

import androidx.compose.runtime.Composable
import javax.inject.Inject

class NoOpAlternativePairingMenuPan @Inject constructor() : AlternativePairingMenuItemPan {

    @Composable
    override fun Content(onLoginClick: () -> Unit) {
    }
}
