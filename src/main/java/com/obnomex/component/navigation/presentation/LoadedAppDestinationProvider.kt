package com.obnomex.component.navigation.presentation

/**
 * Provides the android destinations of loaded apps.
 */
interface LoadedAppDestinationProvider
