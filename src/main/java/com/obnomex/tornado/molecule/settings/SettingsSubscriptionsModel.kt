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
) {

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
