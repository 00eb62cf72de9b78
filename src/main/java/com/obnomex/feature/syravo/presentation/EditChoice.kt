/*
 * Choice for editing the consent, which the screen handles itself.
 */
package com.obnomex.feature.syravo.presentation

data object EditChoice : SyravoViewModel.Choice()
