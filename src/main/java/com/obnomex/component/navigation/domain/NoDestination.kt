package com.obnomex.component.navigation.domain

import kotlinx.parcelize.Parcelize

/**
 * Nowhere to go: the target leads to no screen, so nothing is opened.
 */
@Parcelize
data object NoDestination : Destination()
