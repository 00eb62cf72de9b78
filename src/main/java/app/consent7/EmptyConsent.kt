/*
 * Consent string variant with no text, distinct from the unknown variant.
 */
package app.consent7

object EmptyConsent : ConsentString()
