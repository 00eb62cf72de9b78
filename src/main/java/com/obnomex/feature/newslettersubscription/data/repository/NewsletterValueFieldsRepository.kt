/*
 * Fills and saves the newsletter checkbox fields of a form from the user's server-side
 * subscriptions. Both methods gather top-level and nested newsletter fields. They map each field
 * path to a subscription code, using MAIN for unknown codes, and apply the field's invert flag
 * with xor. Reading calls the server directly. Writing only enqueues an entity on
 * NewsletterRepositoryImpl's subject.
 */
package com.obnomex.feature.newslettersubscription.data.repository

import com.obnomex.feature.form.domain.model.item.field.NewsletterValueField
import com.obnomex.feature.newslettersubscription.data.entity.NewsletterSubscriptionEntity
import com.obnomex.feature.newslettersubscription.data.entity.NewsletterSubscriptionsEntity
import com.obnomex.feature.newslettersubscription.domain.exception.NotAuthenticatedException
import com.obnomex.feature.newslettersubscription.domain.model.NewsletterSubscriptionCode
import formfields.selectNestedNewsletterValueFields
import formfields.selectNewsletterValueFields
import app.mapping.EventReporter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import newsletterdomain.NewsletterRepository
import newsletter.mapping.NewsletterSubscriptionsMapper
import app.newsletter2.NewsletterSubscription
import java.util.ArrayList
import javax.inject.Inject

class NewsletterValueFieldsRepository @Inject constructor(
    private val newsletterRepository: NewsletterRepository
) : EventReporter {
    /**
     * Completes at once, with no server call, when the list holds no newsletter fields. Otherwise
     * it needs a user id and fails with NotAuthenticatedException without one. ignoreElement
     * leaves the caller only completion or error.
     */
    override fun fillValueFields(newsletterValueFields: ArrayList<*>): Completable {
        val fields = selectNewsletterValueFields(newsletterValueFields) +
            selectNestedNewsletterValueFields(newsletterValueFields)
        if (fields.isEmpty()) {
            return Completable.complete()
        }
        val repository = newsletterRepository as NewsletterRepositoryImpl
        val id = repository.userSupplier.getUser()?.id
        val subscriptions: Single<List<NewsletterSubscription>> = if (id != null) {
            val server = repository.server
            server.api.value.getSubscriptions(server.platformCode, id).map(NewsletterSubscriptionsMapper)
        } else {
            Single.error(NotAuthenticatedException())
        }
        return subscriptions
            .doOnSuccess { result ->
                for (field in fields) {
                    // A field counts as subscribed when any of its paths maps to an entry marked
                    // subscribed. A path with an unknown code is checked against MAIN.
                    val subscribed = field.paths.any { code ->
                        val subscriptionCode = NewsletterSubscriptionCode.fromCode(code)
                            ?: NewsletterSubscriptionCode.MAIN
                        result.any { it.code == subscriptionCode && it.subscribed }
                    }
                    // invert flips the stored value: subscribed true with invert true stores
                    // false, and subscribed false with invert true stores true.
                    field.value = subscribed xor field.invert
                }
            }
            .ignoreElement()
    }

    /**
     * Returns complete as soon as the entity is queued, so a failed upload never reaches the
     * caller. A failure shows up only in the tagging plan callbacks.
     */
    override fun saveValueFields(
        fromScreen: String,
        valueFields: List<*>
    ): Completable {
        val fields = selectNewsletterValueFields(valueFields) +
            selectNestedNewsletterValueFields(valueFields)
        if (fields.isEmpty()) {
            return Completable.complete()
        }
        // One subscription per path. An unset value falls back to isCheckedByDefault before invert
        // applies. For example, value null, default true and invert true give unsubscribed.
        val subscriptions = fields.flatMap { field ->
            field.paths.map { code ->
                NewsletterSubscription(
                    NewsletterSubscriptionCode.fromCode(code) ?: NewsletterSubscriptionCode.MAIN,
                    (field.value ?: field.isCheckedByDefault) xor field.invert
                )
            }
        }
        val repository = newsletterRepository as NewsletterRepositoryImpl
        // Fields with no paths yield no subscriptions, so nothing is queued and no user is needed.
        if (subscriptions.isEmpty()) {
            return Completable.complete()
        }
        val id = repository.userSupplier.getUser()?.id
        if (id != null) {
            // Codes go to the server as the lowercased enum name, so MAIN becomes main.
            val entity = NewsletterSubscriptionsEntity(
                subscriptions.map { subscription ->
                    NewsletterSubscriptionEntity(subscription.code.name.lowercase(), subscription.subscribed)
                }
            )
            repository.subscriptionsSubject.onNext(Pair(id, entity))
            return Completable.complete()
        }
        return Completable.error(NotAuthenticatedException())
    }
}
