/*
 * Consent string variant used by DeviceConsents as its default vendor details.
 */
package app.consent7

object UnknownConsent : ConsentString()
