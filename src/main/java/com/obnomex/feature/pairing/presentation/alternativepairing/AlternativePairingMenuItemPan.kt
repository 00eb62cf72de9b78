package com.obnomex.feature.pairing.presentation.alternativepairing

import androidx.compose.runtime.Composable

/**
 * Menu entry of the pairing screen that leads to another way to sign in.
 */
interface AlternativePairingMenuItemPan {

    @Composable
    fun Content(onLoginClick: () -> Unit)
}
