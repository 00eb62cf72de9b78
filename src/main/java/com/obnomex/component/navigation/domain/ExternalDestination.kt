package com.obnomex.component.navigation.domain

/**
 * A destination shown outside the app's own navigation (for example a system settings screen).
 */
abstract class ExternalDestination : Destination()
