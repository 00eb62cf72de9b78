/*
 * Models consent status; Decided holds the device's DeviceConsents once known.
 */
package app.consent5

import app.consent7.DeviceConsents

sealed class ConsentState {
    class Decided(val deviceConsent: DeviceConsents) : ConsentState()
}
