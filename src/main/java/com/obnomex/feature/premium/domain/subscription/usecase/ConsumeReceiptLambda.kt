package com.obnomex.feature.premium.domain.subscription.usecase

import app.core2.Result

/**
 * purchaseResult must be StoreBilling; any other kind throws ClassCastException before the store
 * is called.
 */
internal suspend fun consumeReceiptLambda(purchaseResult: CheckReceiptUseCase.CheckReceiptResult, checkReceiptUseCase: CheckReceiptUseCase): Result<Unit> {
    checkReceiptUseCase.storeBillingRepository.consume((purchaseResult as CheckReceiptUseCase.CheckReceiptResult.StoreBilling).purchase)
    return Result.Success(Unit)
}

// Only requires the result to come from the store billing; nothing else is done with it
private suspend fun checkStoreBillingReceiptLambda(purchaseResult: CheckReceiptUseCase.CheckReceiptResult): Result<Unit> {
    purchaseResult as CheckReceiptUseCase.CheckReceiptResult.StoreBilling
    return Result.Success(Unit)
}
