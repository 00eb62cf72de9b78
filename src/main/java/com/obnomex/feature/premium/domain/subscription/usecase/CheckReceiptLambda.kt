package com.obnomex.feature.premium.domain.subscription.usecase

import app.core2.runCatchingSuspend

/**
 * Runs [ConsumeReceiptLambda] and ignores whether it succeeds or fails.
 */
class CheckReceiptLambda(
    private val checkReceiptUseCase: CheckReceiptUseCase,
    private val receipt: CheckReceiptUseCase.CheckReceiptResult
) {
    /**
     * Any failure from ConsumeReceiptLambda is caught by runCatchingSuspend and dropped, so
     * callers never see it.
     */
    suspend operator fun invoke() {
        runCatchingSuspend { consumeReceiptLambda(receipt, checkReceiptUseCase) }
    }
}
