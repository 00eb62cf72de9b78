/*
 * The subscribe choice; its toString gives the short name Pay.
 */
package com.obnomex.feature.syravo.presentation

data object PayChoice : SyravoViewModel.Choice() {
    override fun toString() = "Pay"
}
