/*
 * Object ViewState subtype for full-screen loading, declared outside the view model.
 */
package com.obnomex.feature.pairing.presentation.tv.viewmodel

data object PairingFullScreenLoading : PairingTokenViewModel.ViewState()
