/*
 * Keeps an in-memory snapshot of the signed-in user's subscriptions, the product ids of the
 * store's purchases and the store products, and publishes the subscription list through a
 * BehaviorSubject. A load zips fetchStoreInfo with the access list from SubscriptionRepository.
 * onUserChanged starts such a load for a uid, and refresh returns one as a Completable. Results
 * are handled on the Android main thread and written by updateState under a write lock, while the
 * subscriptions getter copies under the read lock. submitReceipt and subscribe post to the backend
 * first and then await refresh.
 */
package com.obnomex.feature.premium.data.subscription

import com.obnomex.component.config.domain.Config as Config2
import com.obnomex.component.layout.domain.refresh.LayoutInvalidationTime
import com.obnomex.feature.premium.data.subscription.api.PremiumSubscriptionServer
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.feature.premium.domain.subscription.model.Product
import com.obnomex.feature.premium.domain.subscription.model.AmazonStoreMethod
import com.obnomex.feature.premium.domain.subscription.model.Discount
import com.obnomex.feature.premium.domain.subscription.model.OtherMethod
import com.obnomex.feature.premium.domain.subscription.model.ReplacedBy
import com.obnomex.feature.premium.domain.subscription.model.Subscription
import com.obnomex.feature.premium.domain.subscription.model.SubscriptionContract
import com.obnomex.feature.premium.data.subscription.model.SubscriptionContract as SubscriptionContractData
import com.obnomex.feature.premium.data.subscription.model.Subscription as SubscriptionData
import com.obnomex.feature.premium.data.subscription.model.UserSubscriptions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle
import premium.offer.mapping.PremiumOfferFactory
import app.time.LayoutInvalidationTimeReporter
import auth.userinfo.AuthenticatedUserInfo
import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import core.marker.SubscriptionRepository
import com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository
import app.premium.subscription.ErrorLogConsumer
import app.premium.subscription.SubscriptionStateConsumer
import app.premium.subscription.TripleCombiner
import app.premium.subscription2.SubscriptionResultMapper
import app.premium.subscription2.SubscriptionValidator
import app.user.state.UserSessionState
import java.util.Locale
import java.util.Optional
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.inject.Inject

class SubscriptionWithStoreInfoRepositoryImpl @Inject constructor(
    val config: Config2,
    val subscriptionRepository: SubscriptionRepository,
    val storeBillingRepository: StoreBillingRepository,
    val layoutInvalidationTimeReporter: LayoutInvalidationTimeReporter,
    val userSupplier: UserSessionState
) : SubscriptionWithStoreInfoRepository {

    /**
     * Load started by onUserChanged. onUserChanged and refresh both dispose it first, so an older
     * result cannot overwrite newer state. refresh does not store its own load here.
     */
    var subscriptionDisposable: Disposable? = null

    /**
     * Fair read-write lock guarding the three collections below.
     */
    val lock = ReentrantReadWriteLock(true)

    /**
     * Cleared on every updateState and refilled only when products is non-null. Its codes before
     * and after the update decide whether the layout invalidation time is recorded.
     */
    val storeProducts = LinkedHashSet<Product>()
    val subscriptionIds = LinkedHashSet<String>()
    /**
     * Keyed by offer code. Insertion order becomes the order of the subscriptions getter and of
     * emitted lists.
     */
    val subscriptionsById = linkedMapOf<String, Subscription>()
    /**
     * Starts as an empty Optional, and updateState emits empty again whenever no subscription
     * remains. Empty therefore means either not yet loaded or none.
     */
    val subscriptionsSubject: BehaviorSubject<Optional<List<Subscription>>> =
        BehaviorSubject.createDefault(Optional.empty())

    init {
        userSupplier.stateFlow.asObservable().subscribe(SubscriptionStateConsumer(this, 0))
    }

    /**
     * Replaces the running load with one for the new uid. The zip emits only if both fetches
     * succeed; on error, ErrorLogConsumer receives it and the previous state stays. A null uid
     * clears state at once on the caller's thread.
     */
    fun onUserChanged(uid: String?) {
        subscriptionDisposable?.dispose()
        subscriptionDisposable = null
        if (uid != null) {
            subscriptionDisposable = Single.zip(
                fetchStoreInfo(uid),
                subscriptionRepository.getSubscriptions(uid),
                TripleCombiner.combiner01,
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscriptionStateConsumer(this, 2), ErrorLogConsumer)
            return
        }
        // Example: with products p1 and p2 stored, the code set {p1, p2} becomes empty, so
        // invalidation is recorded and Optional.empty is emitted.
        updateState(emptyList(), emptyList(), emptyList())
    }

    /**
     * Returns a fresh ArrayList copied under the read lock, so callers may keep or iterate it
     * while updateState rewrites the map.
     */
    override val subscriptions: List<Subscription>
        get() {
            lock.readLock().lock()
            try {
                return ArrayList(subscriptionsById.values)
            } finally {
                lock.readLock().unlock()
            }
        }

    /**
     * Waits for the mapped answer to checkSubscription, discards it, then awaits refresh. A failed
     * check throws out of await and skips the refresh.
     */
    override suspend fun submitReceipt(
        premiumAuthenticatedUserInfo: AuthenticatedUserInfo,
        storeCode: String,
        receipt: String,
    ) {
        // Throws ClassCastException if the injected repository or its server are of other types.
        val repository = subscriptionRepository as SubscriptionRepositoryImpl
        val server = repository.subscriptionServer as PremiumSubscriptionServer
        server.api.checkSubscription(server.customer, server.platform, premiumAuthenticatedUserInfo.uid, storeCode, receipt)
            .map(SubscriptionResultMapper(server, 0))
            .await()
        refresh().await()
    }

    /**
     * Both the variantId and pspCode checks run before any network call. Any later failure,
     * including one from refresh, is thrown from this suspend call.
     */
    override suspend fun subscribe(
        premiumAuthenticatedUserInfo: AuthenticatedUserInfo,
        offer: SubscribableOffer,
        variantId: String,
        pspCode: String,
        receipt: String,
        isUpgrade: Boolean,
        isDowngrade: Boolean,
        isRetry: Boolean,
    ) {
        val repository = subscriptionRepository as SubscriptionRepositoryImpl
        val server = repository.subscriptionServer as PremiumSubscriptionServer
        val subscriptionMethod = offer.subscriptionMethod
        if (variantId != offer.variantId) {
            throw IllegalArgumentException("wrong variantId")
        }
        val labels = subscriptionMethod as? SubscriptionMethod.StoreBilling
        // pspCode cannot be null, so offers whose method is not StoreBilling always fail this check.
        if (pspCode != labels?.pspCode) {
            throw IllegalArgumentException("wrong pspCode")
        }
        // The store code is always set on StoreBilling, the only method that passes the check
        // above. Methods other than StoreBilling are sent with an empty productId.
        val offerCode = labels?.storeCode ?: ""
        val productId = (subscriptionMethod as? SubscriptionMethod.StoreBilling)?.productId ?: ""
        // Upgrades and downgrades go through a separate endpoint
        val request = if (!isUpgrade && !isDowngrade) {
            // With isUpgrade and isDowngrade both false, this endpoint is used; if either is true,
            // restoreSubscriptions is used. Both receive the same arguments, including the default
            // locale's toString, such as en_US.
            server.api.prepareAndCheckSubscription(
                server.customer,
                server.platform,
                premiumAuthenticatedUserInfo.uid,
                offerCode,
                receipt,
                productId,
                Locale.getDefault().toString(),
                variantId,
                null,
                null,
            )
        } else {
            server.api.restoreSubscriptions(
                server.customer,
                server.platform,
                premiumAuthenticatedUserInfo.uid,
                offerCode,
                receipt,
                productId,
                Locale.getDefault().toString(),
                variantId,
                null,
                null,
            )
        }
        // The mapped answer is cast to a list of subscription data and passed to
        // SubscriptionValidator with isRetry. An exception from either is rethrown by await, so
        // refresh is not reached.
        request.map(SubscriptionResultMapper(server, 1))
            .map { SubscriptionValidator(isRetry).apply(it as List<SubscriptionData>) }
            .await()
        refresh().await()
    }

    /**
     * Produces the subscriptions from toSubscriptions paired with the store purchase product ids.
     * The second SubscriptionResultMapper returns a further Single that is flattened in. Its value
     * must be UserSubscriptions, or the Single fails with ClassCastException.
     */
    fun fetchStoreInfo(uid: String) =
        (subscriptionRepository as SubscriptionRepositoryImpl).let { repository ->
            val server = repository.subscriptionServer as PremiumSubscriptionServer
            server.api.getUserSubscriptions(server.customer, server.platform, uid)
                .map(SubscriptionResultMapper(server, 3))
                .flatMap { SubscriptionResultMapper(server, 4).apply(it) as Single<*> }
                .map { toSubscriptions(it as UserSubscriptions) }
                // The store's purchases are read after the backend answered; their product ids
                // are the subscription ids kept beside the subscriptions.
                .flatMap { subscriptions ->
                    rxSingle { storeBillingRepository.queryBillingData() }
                        .map { purchases -> subscriptions to purchases.map { it.productId } }
                }
        }

    /**
     * Cancels onUserChanged's load at call time, but the new load runs only when the returned
     * Completable is subscribed, as await does in submitReceipt and subscribe. If the user id
     * changes before the result arrives, filter drops it, state stays untouched and the
     * Completable just completes. With no user, state is cleared synchronously.
     */
    override fun refresh(): Completable {
        subscriptionDisposable?.dispose()
        subscriptionDisposable = null
        val uid = userSupplier.user?.id
        if (uid != null) {
            return Single.zip(
                fetchStoreInfo(uid),
                subscriptionRepository.getSubscriptions(uid),
                TripleCombiner.combiner02,
            ).observeOn(AndroidSchedulers.mainThread())
                .filter { userSupplier.user?.id == uid }
                .doOnSuccess(SubscriptionStateConsumer(this, 1))
                .flatMapCompletable(TripleCombiner.combiner12)
        }
        updateState(emptyList(), emptyList(), emptyList())
        return Completable.complete()
    }

    /**
     * Replaces all three collections in one write-locked step. Outside the lock, it records layout
     * invalidation when the set of product codes changes and emits the subscriptions. Passing null
     * for products empties storeProducts just as an empty list does.
     */
    fun updateState(subscriptions: List<Subscription>, ids: List<String>, products: List<Product>?) {
        var newProducts: List<Product> = ArrayList()
        lock.writeLock().lock()
        val oldProducts: ArrayList<Product>
        val currentSubscriptions: ArrayList<Subscription>?
        try {
            oldProducts = ArrayList(storeProducts)
            storeProducts.clear()
            subscriptionIds.clear()
            subscriptionsById.clear()
            for (subscription in subscriptions) {
                // Keyed by offer code, so when two subscriptions share an offer, only the last one
                // is kept.
                subscriptionsById[subscription.offer.code] = subscription
            }
            // Copied while locked, so the emitted list does not change with later updates. It is
            // null when empty, so the subject emits Optional.empty.
            currentSubscriptions = if (subscriptionsById.isNotEmpty()) ArrayList(subscriptionsById.values) else null
            subscriptionIds.addAll(ids)
            if (products != null) {
                storeProducts.addAll(products)
                newProducts = ArrayList(storeProducts)
            }
        } finally {
            lock.writeLock().unlock()
        }
        // Layouts depend on the owned store products, so refresh them when that set changes
        if (oldProducts.map { it.code }.toSet() != newProducts.map { it.code }.toSet()) {
            layoutInvalidationTimeReporter.recordInvalidationTime()
        }
        subscriptionsSubject.onNext(Optional.ofNullable(currentSubscriptions))
    }
    /**
     * The user's current subscriptions, each with its offer built from the contract's variant.
     * A subscription without a current contract, or whose variant is unknown, is left out.
     */
    fun toSubscriptions(userSubscriptions: UserSubscriptions): List<Subscription> =
        userSubscriptions.current.mapNotNull { subscription ->
            val contract = subscription.currentContract ?: return@mapNotNull null
            // Prefers the variant embedded in the contract, otherwise looks it up among the
            // offer's variants by the contract's variantId.
            val variant = contract.variant
                ?: subscription.offer.variants.firstOrNull { it.id == contract.variantId }
                ?: return@mapNotNull null
            // GooglePlay without a psp, like every other payment method, gives the offer
            // NotSubscribable with NONE_FROM_BACKEND. Its subscriptionMethod below is still
            // PlayStore.
            val paymentMethod = contract.paymentMethod
            // Paid through the store: the offer carries the store method of the paying psp.
            val offerMethod = (paymentMethod as? SubscriptionContractData.PaymentMethod.GooglePlay)?.psp?.let { psp ->
                SubscriptionMethod.StoreBilling(
                    pspCode = psp.code,
                    pspType = psp.type.orEmpty(),
                    storeCode = contract.storeCode,
                    isRecurring = contract.isRecurring,
                    productId = psp.productId,
                )
            } ?: SubscriptionMethod.NotSubscribable(SubscriptionMethod.NotSubscribable.Reason.NONE_FROM_BACKEND)
            // dueDate comes from the current contract, and contracts maps every contract, not only
            // the current one. freeTrial is set only when a trial exists.
            Subscription(
                offer = PremiumOfferFactory.toSubscribableOffer(Triple(subscription.offer, variant, offerMethod), null),
                currentContract = toContract(contract),
                contracts = subscription.contracts.map(::toContract),
                dueDate = contract.dueDate,
                subscriptionMethod = when (paymentMethod) {
                    is SubscriptionContractData.PaymentMethod.GooglePlay -> Subscription.SubscriptionMethod.PlayStore(paymentMethod.orderId, paymentMethod.purchaseToken)
                    is SubscriptionContractData.PaymentMethod.Partner -> Subscription.SubscriptionMethod.Partner(paymentMethod.partnerCode)
                    is SubscriptionContractData.PaymentMethod.MiroTra -> Subscription.SubscriptionMethod.MiroTra(contract.endDate)
                    is SubscriptionContractData.PaymentMethod.AmazonStore -> AmazonStoreMethod
                    else -> OtherMethod
                },
                freeTrial = subscription.trial?.let { Subscription.FreeTrial(it.expirationDate) },
            )
        }

    /**
     * Field-for-field copy into the domain contract. replacedBy and discount are converted only
     * when present and are null otherwise.
     */
    private fun toContract(contract: SubscriptionContractData) = SubscriptionContract(
        contractId = contract.contractId,
        storeCode = contract.storeCode,
        variantId = contract.variantId,
        startDate = contract.startDate,
        endDate = contract.endDate,
        dueDate = contract.dueDate,
        nextBillingDate = contract.nextBillingDate,
        isRecurring = contract.isRecurring,
        isActive = contract.isActive,
        replacedBy = contract.replacedBy?.let { ReplacedBy(it.offerName, it.contractId) },
        discount = contract.discount?.let { Discount(it.endDate, it.discount) },
    )
}
