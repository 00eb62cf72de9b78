package com.obnomex.component.navigation.presentation

/**
 * A plugin that contributes destinations for loaded apps; the default one contributes none.
 */
interface LoadedAppDestinationPlugin
