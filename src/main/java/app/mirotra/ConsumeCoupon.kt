package app.mirotra

import app.core2.Result
import com.obnomex.feature.premium.domain.mirotra.usecase.ConsumeMiroTraUseCase

/**
 * Failures escape as exceptions, never as a non-success Result.
 */
suspend fun ConsumeMiroTraUseCase.consumeCoupon(miroTraId: String, consumeCode: String): Result<String> =
    Result.Success(
        miroTraRepository.consumeMiroTra(miroTraId, consumeCode).apply {
            // Runs only after consumeMiroTra returns without throwing; apply keeps the coupon
            // result as the value.
            miroTraTaggingPlan.trackConsumption(consumeCode)
        }
    )
