/*
 * Declares an injectable class built from a DeepLinkResolver instance.
 */
package com.obnomex.shared.common.viewmodel

import deeplink.DeepLinkResolver
import javax.inject.Inject

class IsDeviceConsentDeepLinkUseCase @Inject constructor(deepLinkMatcher: DeepLinkResolver)
