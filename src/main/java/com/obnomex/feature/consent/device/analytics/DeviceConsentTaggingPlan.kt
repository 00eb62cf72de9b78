/*
 * Declares the device consent tagging callbacks. Every method has an empty default body, so an
 * implementing plan overrides only the events it reports, and a call to any other method does
 * nothing.
 */
package com.obnomex.feature.consent.device.analytics

import app.consent7.DeviceConsents

/**
 * Device consent events for the tagging plans. Each plan tags only the events it knows.
 */
interface DeviceConsentTaggingPlan {

    fun trackDeviceConsent(deviceConsent: DeviceConsents) {}

    fun trackConsentScreenOpened(screenName: String?) {}

    fun trackConsentAccept(screenName: String?) {}

    fun trackConsentShown() {}

    fun trackConsentReject(screenName: String?) {}

    fun trackConsentClosed() {}

    fun trackConsentDetailsOpened() {}

    fun trackConsentSave(screenName: String?) {}

    fun trackConsentSynced() {}

    fun trackLocalConsentState(source: LocalDeviceConsentState?) {}

    /**
     * The reason tells a startup sync apart from a user choice, and it may be null.
     */
    fun trackRemoteConsentUpdate(reason: DeviceConsentRemoteUpdateReason?) {}

    fun onExplicitConsentUpdateFailed() {}

    fun trackDidomiInitError(errorName: String?) {}
}
