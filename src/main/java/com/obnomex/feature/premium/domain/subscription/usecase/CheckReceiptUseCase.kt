/*
 * Confirms a completed purchase for the signed-in user and picks its path by how the purchase was
 * made. Store receipts go to the subscription repository, MiroTra codes are consumed and then
 * tagged, and partner results always fail. The user must be identified before anything runs;
 * otherwise a CheckReceiptException is thrown at once. Any failure inside the dispatch is reported
 * on the matching channel and then rethrown wrapped in CheckReceiptException, so callers catch one
 * exception type.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import app.core2.onFailure
import app.core2.runCatchingSuspend
import auth.userinfo.AuthenticatedUserInfo
import auth.userinfo.ConnectedAuthenticationUserInfo
import auth.userinfo.NoUserInfo
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.premium.domain.mirotra.analytics.MiroTraTaggingPlan
import com.obnomex.feature.premium.domain.mirotra.usecase.ConsumeMiroTraUseCase
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.partner.usecase.AuthenticatePartnerOffersUseCase
import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import com.obnomex.feature.premium.domain.subscription.analytics.SubscriptionFlowTaggingPlan
import com.obnomex.feature.premium.domain.subscription.strategy.ConnectedPremiumAuthenticationStrategy
import com.obnomex.feature.premium.domain.subscription.strategy.PremiumAuthenticationStrategy
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import javax.inject.Inject

class CheckReceiptUseCase @Inject constructor(
    val subscriptionRepository: SubscriptionWithStoreInfoRepository,
    private val premiumAuthenticationStrategy: PremiumAuthenticationStrategy,
    val storeBillingRepository: StoreBillingRepository,
    val taggingPlan: SubscriptionFlowTaggingPlan,
    val miroTraTaggingPlan: MiroTraTaggingPlan,
    val consumeMiroTra: ConsumeMiroTraUseCase,
    authenticatePartnerOffers: AuthenticatePartnerOffersUseCase,
    val config: Config,
    dispatcherProvider: DispatcherProvider,
) {

    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    sealed class CheckReceiptResult {
        data class MiroTra(val code: String) : CheckReceiptResult()

        /** A partner's sale: no partner check is given in the tree (AuthenticatePartnerOffersUseCase has no member), so it fails. */
        object Partner : CheckReceiptResult()
        // Store purchase details. When subscribing, isRetrieve is passed on as isRetry and
        // isDeferred as isDowngrade.
        data class StoreBilling(
            val receipt: String,
            val purchase: StoreBillingPurchase,
            val isUpgrade: Boolean,
            val isRetrieve: Boolean,
            val isDeferred: Boolean,
        ) : CheckReceiptResult()
    }

    suspend operator fun invoke(offer: SubscribableOffer, pspCode: String, selectedVariantId: String, checkReceiptResult: CheckReceiptResult) {

        // The id is read from the connected strategy's UserSupplier. A null user, a null id or an
        // empty id all end up as null here.
        val userId = (premiumAuthenticationStrategy as ConnectedPremiumAuthenticationStrategy)
            .userSupplier.user?.id?.takeUnless { it.isEmpty() }
        // A present id becomes ConnectedAuthenticationUserInfo. Otherwise the value is NoUserInfo,
        // which the next step rejects.
        val identifiableUserParams = userId?.let { ConnectedAuthenticationUserInfo(it) } ?: NoUserInfo

        // Only AuthenticatedUserInfo passes. This check runs before runCatchingSuspend, so its
        // exception skips the failure reporting below.
        val authenticatedSubscriptionParams = (identifiableUserParams as? AuthenticatedUserInfo)
            ?: throw CheckReceiptException("NotAuthenticatedException", CheckReceiptException.Type.UNKNOWN)

        // Failures thrown inside this block are handled by the onFailure branch that follows it.
        runCatchingSuspend {

            when (checkReceiptResult) {
                is CheckReceiptResult.StoreBilling -> {
                    subscriptionRepository.subscribe(
                        premiumAuthenticatedUserInfo = authenticatedSubscriptionParams,
                        offer = offer,
                        variantId = selectedVariantId,
                        pspCode = pspCode,
                        receipt = checkReceiptResult.receipt,
                        isUpgrade = checkReceiptResult.isUpgrade,
                        isRetry = checkReceiptResult.isRetrieve,
                        isDowngrade = checkReceiptResult.isDeferred
                    )
                }
                is CheckReceiptResult.MiroTra -> {
                    // The code is consumed before the success tag is sent, so a failed consume is
                    // tagged as a failure and never as a success.
                    consumeMiroTra.consume(checkReceiptResult.code)
                    miroTraTaggingPlan.tagMiroTraSuccess()
                }
                is CheckReceiptResult.Partner -> throw UnsupportedOperationException("No partner receipt check")
            }
        }.onFailure { error ->
            when (checkReceiptResult) {
                is CheckReceiptResult.StoreBilling -> {
                    // The error reaches the billing repository as stack trace text, not as the
                    // Throwable, together with the receipt and purchase.
                    storeBillingRepository.onPurchaseFailure(
                        stackTrace = (error as Throwable).stackTraceToString(),
                        pspCode = pspCode,
                        offer = offer,
                        receipt = checkReceiptResult.receipt,
                        purchase = checkReceiptResult.purchase
                    )
                }
                is CheckReceiptResult.MiroTra -> {
                    // MiroTra failures are tagged with only the psp code and the selected variant;
                    // the error itself is not passed on.
                    miroTraTaggingPlan.tagMiroTraFailure(pspCode, selectedVariantId)
                }
                is CheckReceiptResult.Partner -> Unit
            }

            // Every branch reaches this line, Partner included, so each failure leaves as a
            // CheckReceiptException wrapping the original error. If a reporting call above throws,
            // that exception escapes instead.
            throw CheckReceiptException(error as Throwable)
        }
    }
}
