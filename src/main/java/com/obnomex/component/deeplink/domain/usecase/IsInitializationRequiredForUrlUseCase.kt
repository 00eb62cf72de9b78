/*
 * Decides whether opening a URL must wait for initialization by parsing the string to a Uri and
 * resolving it against the deep-link matcher.
 */
package com.obnomex.component.deeplink.domain.usecase

import android.net.Uri
import deeplink.DeepLinkResolver as DeepLinkMatcher
import com.obnomex.component.deeplink.domain.model.DeepLinkDestination
import javax.inject.Inject

class IsInitializationRequiredForUrlUseCase @Inject constructor(
    private val deepLinkMatcher: DeepLinkMatcher
) {
    operator fun invoke(url: String): Boolean {
        val deepLink = deepLinkMatcher.resolve(Uri.parse(url))
        // An unresolved URL gives null and so counts as needing initialization; a resolved one
        // needs it only when its destination asks for it.
        return deepLink == null || deepLink.destination.launchMethod == DeepLinkDestination.LaunchMethod.RequireInitialization
    }
}
