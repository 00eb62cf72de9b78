package com.obnomex.feature.newslettersubscription.domain.model

/**
 * The newsletters a user can subscribe to. The backend names each one by its lower-case name.
 */
enum class NewsletterSubscriptionCode {
    MAIN,
    COMMERCIAL;

    companion object {
        /**
         * The newsletter with the given backend code, or null for an unknown code.
         */
        fun fromCode(code: String?): NewsletterSubscriptionCode? =
            entries.firstOrNull { it.name.equals(code, ignoreCase = true) }
    }
}
