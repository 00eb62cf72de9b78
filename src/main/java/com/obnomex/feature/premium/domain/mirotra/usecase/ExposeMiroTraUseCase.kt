/*
 * Fetches a MiroTra coupon by code from the repository and returns it. On failure it reports the
 * coupon code with a derived error code to the tagging plan and rethrows the original error.
 * Cancellation is rethrown first and is not reported.
 */
package com.obnomex.feature.premium.domain.mirotra.usecase

import app.core2.Result
import app.core2.runCatchingSuspend
import com.obnomex.feature.premium.domain.mirotra.analytics.MiroTraTaggingPlan
import com.obnomex.feature.premium.domain.mirotra.MiroTraRepository
import com.obnomex.feature.premium.domain.mirotra.model.MiroTra
import com.obnomex.feature.premium.domain.mirotra.model.MiroTraApiErrorException
import java.util.concurrent.CancellationException
import javax.inject.Inject

class ExposeMiroTraUseCase @Inject constructor(
    val miroTraRepository: MiroTraRepository,
    val miroTraTaggingPlan: MiroTraTaggingPlan,
) {

    suspend fun expose(couponCode: String): MiroTra {
        val result = runCatchingSuspend { miroTraRepository.getCoupon(couponCode) }
        return when (result) {
            is Result.Success -> result.value
            is Result.Failure -> {
                val throwable = result.error as Throwable
                // Checking cancellation first keeps a cancelled call from ever being reported as a
                // failure.
                if (throwable is CancellationException) {
                    throw throwable
                }

                // API errors are tagged with their error code, falling back to the raw code of the exception
                val errorCode = if (throwable is MiroTraApiErrorException) {
                    // When the parsed error body or its code is null, the tag is the text of
                    // httpErrorCode, for example "404".
                    throwable.error?.code?.rawName ?: throwable.httpErrorCode.toString()
                } else {
                    // Other errors are tagged by class name, such as "IOException". Anonymous
                    // classes have no simple name and fall back to "UnknownError".
                    throwable::class.simpleName ?: "UnknownError"
                }
                miroTraTaggingPlan.reportFailure(couponCode, errorCode)
                throw throwable
            }
        }
    }
}
