/*
 * Injectable LoadedAppDestinationPlugin that adds no members and needs no dependencies.
 */
package com.obnomex.component.navigation.presentation

import javax.inject.Inject

class NoLoadedAppDestinationPlugin @Inject constructor() : LoadedAppDestinationPlugin
