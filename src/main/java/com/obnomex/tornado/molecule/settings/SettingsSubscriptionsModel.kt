package com.obnomex.tornado.molecule.settings

/**
 * Content of one subscription card of the settings screen. Every text but the title is optional,
 * and the card has up to two actions.
 */
data class SettingsSubscriptionsModel(
    val type: Type,
    val title: String,
    val category: String?,
    val price: String?,
    val tags: List<String>,
    val message: String?,
    val subscriptionState: String?,
    val primaryAction: Action?,
    val secondaryAction: Action?,
    val hint: String?,
    val logoPath: String?,
    val status: SubscriptionStatus? = null,
) {

    /**
     * The card of one subscriptions screen entry, as the screen's state reducer builds it: the offer's name, category and
     * price with its period, its features as tags and as one bulleted text, the subscription's details (dates, discount),
     * its change or subscribe action and its cancel or reactivate action, the provider that bills it, and its logo.
     */
    constructor(
        status: SubscriptionStatus,
        name: String,
        category: String?,
        displayablePrice: String?,
        features: List<String>,
        allFeatureDescriptions: String,
        details: CharSequence?,
        editAction: Action?,
        cancelAction: Action?,
        providerName: String?,
        logoUrl: String?,
    ) : this(Type.DEFAULT, name, category, displayablePrice, features, allFeatureDescriptions.ifEmpty { null },
        details?.toString(), editAction, cancelAction, providerName, logoUrl, status)

    enum class Type {
        DEFAULT,
    }

    /**
     * A button of the card, acting on the offer with the given code.
     */
    data class Action(
        val offerCode: String,
        val type: Type,
        val title: String,
    ) {

        enum class Type {
            SUBSCRIBE,
            CHANGE,
            CANCEL,
            RESTORE,
        }
    }
}
