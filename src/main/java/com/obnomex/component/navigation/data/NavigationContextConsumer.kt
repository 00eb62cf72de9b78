package com.obnomex.component.navigation.data

import app.navigation2.StringPairMatcher

/**
 * Receives the navigation context (the profile and section in use) when it changes: the
 * NavigationContextStore's update entry point (updateContext(section, profileUid, force)), under the name
 * its callers inject. LogoutNavigationModule binds it to the logout-aware store.
 */
typealias NavigationContextConsumer = StringPairMatcher
