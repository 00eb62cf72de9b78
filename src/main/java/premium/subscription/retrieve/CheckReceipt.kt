package premium.subscription.retrieve

import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.GetRetrievablePurchasesUseCase
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogViewModel

internal suspend fun RetrieveSubscriptionsDialogViewModel.checkReceipt(purchase: GetRetrievablePurchasesUseCase.RetrievablePurchase) {
    // These flags mark a retrieval of an existing store purchase, not an upgrade or a deferred purchase.
    // Failures propagate to the caller, which maps them to Error.
    checkReceiptUseCase(
        offer = purchase.offer,
        selectedVariantId = purchase.variantId,
        pspCode = purchase.pspCode,
        checkReceiptResult = CheckReceiptUseCase.CheckReceiptResult.StoreBilling(
            receipt = purchase.receipt,
            purchase = purchase.purchase,
            isUpgrade = false,
            isRetrieve = true,
            isDeferred = false,
        )
    )
}
