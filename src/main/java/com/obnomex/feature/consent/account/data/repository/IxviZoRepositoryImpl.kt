/*
 * Fetches a user's account consents from IxviZoServer and merges them with the consent types
 * listed in a string array resource. observeIxviZo builds a Single that runs only once subscribed.
 * It reports fetch success, fetch failure and the merged result to ConsentRepositoryConsumer, and
 * turns a failed fetch into an implicit-consent default. The relay keeps the most recent consents,
 * and IxviZoValueFieldsRepository updates it after a successful save.
 */
package com.obnomex.feature.consent.account.data.repository

import com.obnomex.feature.consent.common.model.ConsentDetails
import consentanalytics.IxviZoTaggingPlan
import app.consent4.AccountConsents
import app.consent3.AdTargetingConsentMapper
import app.consent3.ConsentMerger
import app.consent3.ConsentRepositoryConsumer
import app.consent3.PersonalizationConsentMapper
import com.obnomex.feature.consent.account.domain.repository.IxviZoRepository
import consentrepository.AccountConsentTypeRepository
import consentserver.IxviZoServer
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * IxviZoRepositoryImpl is used to retrieve [AccountConsents].
 */
class IxviZoRepositoryImpl @Inject constructor(
    val server: IxviZoServer,
    val ixviZoTypeRepository: AccountConsentTypeRepository,
    val taggingPlan: IxviZoTaggingPlan
) : IxviZoRepository {

    /**
     * Starts empty and replays its latest value to each new subscriber.
     */
    val relay: io.reactivex.rxjava3.subjects.BehaviorSubject<AccountConsents> = io.reactivex.rxjava3.subjects.BehaviorSubject.create()

    /**
     * Both mappers are attached to the relay when the instance is built, before any
     * observeIxviZo call.
     */
    init {
        // Each chain passes a relay value on only when it differs from the previous one, and
        // passes the mapped value on only when that changes too.
        val telemetryHolderMapper = relay.distinctUntilChanged()
        telemetryHolderMapper.map(AdTargetingConsentMapper).distinctUntilChanged()
        telemetryHolderMapper.map(PersonalizationConsentMapper).distinctUntilChanged()
    }

    fun observeIxviZo(userId: String): io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess<*> {
        val serverConsents = server.fetchConsents(userId)
        // The same consumer class, given this repository, is attached with index 0 to fetch
        // success, index 1 to fetch error and index 2 to the merged success.
        val serverCallback = ConsentRepositoryConsumer(this, 0)
        val observedConsents = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(serverConsents, serverCallback)
        val errorCallback = ConsentRepositoryConsumer(this, 1)
        val consentsWithErrorCallback = io.reactivex.rxjava3.internal.operators.single.SingleDoOnError(observedConsents, errorCallback)
        // Falls back to an implicit consent when the fetch fails
        val subscribeOnFlow =
            consentsWithErrorCallback.onErrorReturnItem(AccountConsents(form = ConsentDetails.Form.IMPLICIT))
        // This requires the type repository to be IxviZoTypeRepositoryImpl, or a
        // ClassCastException is thrown.
        val typeRepository = ixviZoTypeRepository as IxviZoTypeRepositoryImpl
        // The resource array is read on each subscription, not when observeIxviZo is called. An
        // exception thrown while reading it fails the Single.
        val typeConsents = io.reactivex.rxjava3.internal.operators.single.SingleCreate<Any> { emitter ->
            // Entries that fromString rejects are skipped; order is kept.
            emitter.onSuccess(typeRepository.context.resources.getStringArray(2130903040).mapNotNull {
                try { ConsentDetails.Type.fromString(it) } catch (e: IllegalArgumentException) { null }
            })
        }
        val merger = ConsentMerger
        // Zip waits for both sources. Fetch errors are already replaced, so only a failed resource
        // read makes the zip fail, and in that case consumer 2 does not run.
        val combinedConsents = Single.zip(subscribeOnFlow, typeConsents, merger)
        val resultCallback = ConsentRepositoryConsumer(this, 2)
        return io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(combinedConsents, resultCallback)
    }
}
