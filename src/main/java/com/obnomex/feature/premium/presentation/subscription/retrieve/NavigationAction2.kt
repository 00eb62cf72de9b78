/*
 * A closed set of navigation actions. Its only case carries a URI string to launch.
 */
package com.obnomex.feature.premium.presentation.subscription.retrieve

internal sealed class NavigationAction2 {
    data class LaunchUri(
        val uri: String,
    ) : NavigationAction2()
}
