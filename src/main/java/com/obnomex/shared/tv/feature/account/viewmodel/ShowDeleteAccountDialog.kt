/*
 * Single-instance dialog event whose equality is by type, so every ShowDeleteAccountDialog
 * compares equal, with a fixed hash code and name.
 */
package com.obnomex.shared.tv.feature.account.viewmodel

object ShowDeleteAccountDialog : AccountInformationViewModel.Event() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowDeleteAccountDialog) return false
        return true
    }

    override fun hashCode(): Int = 37655910

    override fun toString(): String = "ShowDeleteAccountDialog"
}
