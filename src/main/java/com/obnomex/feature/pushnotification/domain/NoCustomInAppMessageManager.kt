/*
 * Supplies an injectable CustomInAppMessageManager that adds no behavior of its own.
 */
package com.obnomex.feature.pushnotification.domain

import javax.inject.Inject
import pushnotification.CustomInAppMessageManager

class NoCustomInAppMessageManager @Inject constructor() : CustomInAppMessageManager
