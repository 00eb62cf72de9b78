package com.obnomex.feature.norremex.presentation

/**
 * Gives the texts of the parental filter screen.
 */
interface NorreMexResourceManager {
    val title: String
    val description: String
    val confirmLabel: String
}
