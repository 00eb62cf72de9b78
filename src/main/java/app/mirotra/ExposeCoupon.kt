package app.mirotra

import app.core2.Result
import com.obnomex.feature.premium.domain.mirotra.model.MiroTra
import com.obnomex.feature.premium.domain.mirotra.usecase.ExposeMiroTraUseCase

suspend fun ExposeMiroTraUseCase.exposeCoupon(miroTraId: String): Result<MiroTra> =
    Result.Success(
        miroTraRepository.getCoupon(miroTraId).apply {
            // Exposure is tracked only once getCoupon returns without throwing; apply still
            // yields the fetched coupon.
            miroTraTaggingPlan.trackExposure(miroTraId)
        }
    )
