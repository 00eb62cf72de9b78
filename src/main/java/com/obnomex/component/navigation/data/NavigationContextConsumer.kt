package com.obnomex.component.navigation.data

/**
 * Receives the navigation context (the profile and section in use) when it changes.
 */
interface NavigationContextConsumer
