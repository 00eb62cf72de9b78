/*
 * Pairs a newsletter subscription code with its subscribed flag, compared by value.
 */
package app.newsletter2

import com.obnomex.feature.newslettersubscription.domain.model.NewsletterSubscriptionCode

data class NewsletterSubscription(
    val code: NewsletterSubscriptionCode,
    val subscribed: Boolean
)
