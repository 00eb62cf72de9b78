/*
 * Groups six display strings for the consent-refused, subscribe, already-subscribed and login
 * texts.
 */
package app.syravo

data class SyravoStrings(
    val consentRefusedTitle: String,
    val consentRefusedMessage: String,
    val modifyChoicesButtonTitle: String,
    val subscribeButtonTitle: String,
    val alreadySubscribedTitle: String,
    val loginButtonTitle: String
)
