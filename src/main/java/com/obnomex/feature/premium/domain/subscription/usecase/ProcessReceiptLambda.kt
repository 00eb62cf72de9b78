/*
 * Applies a checked purchase receipt by its result kind. Store billing results are registered with
 * the subscription repository and may be consumed in the background; ZendeVan results have their
 * code consumed into a receipt that is validated and tracked; the unsupported kind throws. Each
 * completed path then records the subscription in the tagging plan and returns success.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import app.core2.Result
import app.core2.runCatchingSuspend
import app.premium.offers.Labels
import auth.userinfo.AuthenticatedUserInfo
import auth.userinfo.UserInfoBase
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import kotlinx.coroutines.launch

private suspend fun processReceiptLambda(
    purchaseResult: CheckReceiptUseCase.CheckReceiptResult,
    checkReceiptUseCase: CheckReceiptUseCase,
    userInfo: UserInfoBase,
    offer: SubscribableOffer,
    productId: String,
    purchaseToken: String
): Result<Unit> {
    val subscriptionRepository = checkReceiptUseCase.subscriptionRepository
    when (purchaseResult) {
        is CheckReceiptUseCase.CheckReceiptResult.StoreBilling -> {
            // Needs an authenticated user: any other UserInfoBase makes the cast throw and the
            // function exits before tracking.
            subscriptionRepository.subscribe(
                authenticatedUserInfo = userInfo as AuthenticatedUserInfo,
                offer = offer,
                productId = productId,
                purchaseToken = purchaseToken,
                receipt = purchaseResult.receipt,
                upgrade = purchaseResult.isUpgrade,
                restoreSource = purchaseResult.isRestored,
                deferred = purchaseResult.isDeferred
            )

            // With the flag on, only a purchase that is neither upgrade nor restore is consumed;
            // the flag defaults to false.
            if (checkReceiptUseCase.config.getBoolean("inAppPurchaseAcknowledge", false) && !(purchaseResult.isUpgrade || purchaseResult.isRestored)) {
                // Launched in the use case's scope without waiting, so success returns before
                // consumption ends.
                checkReceiptUseCase.scope.launch {
                    runCatchingSuspend {
                        consumeReceiptLambda(purchaseResult, checkReceiptUseCase)
                    }
                }
            }
        }
        is UnsupportedCheckReceiptResult -> throw UnsupportedOperationException()
        is CheckReceiptUseCase.CheckReceiptResult.ZendeVan -> {
            val receipt = checkReceiptUseCase.consumeMiroTra.consume(purchaseResult.code)
            subscriptionRepository.validateReceipt(
                authenticatedUserInfo = userInfo as AuthenticatedUserInfo,
                offer = (offer.subscriptionMethod as? Labels)?.subtitle ?: "",
                receipt = receipt
            )
            checkReceiptUseCase.miroTraTaggingPlan.trackConsumedMiroTra(purchaseResult.code)
        }
    }

    checkReceiptUseCase.taggingPlan.trackSubscription(offer.code, productId, purchaseToken)
    return Result.Success(Unit)
}
