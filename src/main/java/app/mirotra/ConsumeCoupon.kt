package app.mirotra

import app.core2.Result
import com.obnomex.feature.premium.data.mirotra.MiroTraRepositoryImpl
import com.obnomex.feature.premium.domain.mirotra.usecase.ConsumeMiroTraUseCase

/**
 * The cast throws if the repository is another type, and failures escape as exceptions, never as a
 * non-success Result.
 */
suspend fun ConsumeMiroTraUseCase.consumeCoupon(miroTraId: String, consumeCode: String): Result<String> =
    Result.Success(
        (miroTraRepository as MiroTraRepositoryImpl).dataSource.consumeMiroTra(miroTraId, consumeCode).apply {
            // Runs only after consumeMiroTra returns without throwing; apply keeps the coupon
            // result as the value.
            miroTraTaggingPlan.trackConsumption(consumeCode)
        }
    )
