/*
 * Turns a subscriptions entity into a list of subscription states, one per newsletter in the same
 * order, as an RxJava Function that can be handed to operators such as map.
 */
package newsletter.mapping

import app.newsletter.toSubscriptionState
import app.newsletter2.NewsletterSubscription as SubscriptionState
import com.obnomex.feature.newslettersubscription.data.entity.NewsletterSubscriptionsEntity

object NewsletterSubscriptionsMapper : io.reactivex.rxjava3.functions.Function<NewsletterSubscriptionsEntity, List<SubscriptionState>> {

    override fun apply(t1: NewsletterSubscriptionsEntity): List<SubscriptionState> {
        return t1.newsletters.map { it.toSubscriptionState() }
    }

}
