/*
 * Queues newsletter subscription updates and sends them to the server one at a time. Other code
 * pushes a user id and entity pair into the subject. The pipeline set up at construction turns
 * each pair into an updateSubscriptions call and reports the outcome to the tagging plan.
 */
package com.obnomex.feature.newslettersubscription.data.repository

import com.obnomex.feature.newslettersubscription.data.api.NewsletterSubscriptionsServer
import com.obnomex.feature.newslettersubscription.data.entity.NewsletterSubscriptionsEntity
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import newsletter.NewsletterStore as NewsletterTaggingPlan
import newsletterdomain.NewsletterRepository
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject

class NewsletterRepositoryImpl @Inject constructor(
    val server: NewsletterSubscriptionsServer,
    val userSupplier: UserSupplier,
    val newsletterTaggingPlan: NewsletterTaggingPlan,
) : NewsletterRepository {

    // Pending subscription updates, keyed by user id
    val subscriptionsSubject = PublishSubject.create<Pair<String, NewsletterSubscriptionsEntity>>()

    /**
     * concatMapCompletable waits for each server call to end before it starts the next one, so
     * calls start in the order pairs were pushed. The 2 is how many queued pairs it prefetches.
     */
    init {
        subscriptionsSubject
            .concatMapCompletable(
                { (userId, newsletterSubscriptionsEntity) ->
                    server.api.value.updateSubscriptions(server.platformCode, userId, newsletterSubscriptionsEntity)
                        // Each update's outcome is told to the tagging plan, newsletter by newsletter; a failed one
                        // does not end the queue, which goes on with the next ones.
                        .doOnComplete { newsletterSubscriptionsEntity.newsletters.forEach { newsletterTaggingPlan.onNewsletterToggled(it.code, it.subscribed) } }
                        .doOnError { newsletterSubscriptionsEntity.newsletters.forEach { newsletterTaggingPlan.onNewsletterToggleFailed(it.code, it.subscribed) } }
                        .onErrorComplete()
                },
                2
            )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()
    }
}
