/*
 * Converts a stored newsletter subscription entity into the domain subscription state.
 */
package app.newsletter

import app.newsletter2.NewsletterSubscription
import com.obnomex.feature.newslettersubscription.data.entity.NewsletterSubscriptionEntity
import com.obnomex.feature.newslettersubscription.domain.model.NewsletterSubscriptionCode

fun NewsletterSubscriptionEntity.toSubscriptionState(): NewsletterSubscription {
    // An unknown code (fromCode gives null) falls back to MAIN; the right-hand code is still the
    // entity's property.
    val code = NewsletterSubscriptionCode.fromCode(code) ?: NewsletterSubscriptionCode.MAIN
    return NewsletterSubscription(code, this.subscribed)
}
