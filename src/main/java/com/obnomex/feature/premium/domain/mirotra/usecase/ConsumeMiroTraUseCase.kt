/*
 * Redeems a coupon code for the current user through the repository and returns the repository's
 * string result. Having no current user throws ConsumeMiroTraException before the repository is
 * ever called, and a repository failure is reported to the tagging plan with the coupon code and
 * error, then rethrown.
 */
package com.obnomex.feature.premium.domain.mirotra.usecase

import app.core2.Result
import app.core2.runCatchingSuspend
import com.obnomex.feature.premium.domain.mirotra.analytics.MiroTraTaggingPlan
import com.obnomex.feature.premium.domain.mirotra.MiroTraRepository
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject

class ConsumeMiroTraUseCase @Inject constructor(
    val miroTraTaggingPlan: MiroTraTaggingPlan,
    val miroTraRepository: MiroTraRepository,
    private val userSupplier: UserSupplier,
) {

    class ConsumeMiroTraException : Exception()

    suspend fun consume(couponCode: String): String {
        val userId = userSupplier.getUser()?.id ?: throw ConsumeMiroTraException()
        val result = runCatchingSuspend {
            miroTraRepository.consumeMiroTra(couponCode, userId)
        }
        return when (result) {
            is Result.Success -> result.value
            is Result.Failure -> {
                // Reporting comes before the rethrow, so each failure wrapped by
                // runCatchingSuspend is tagged before the caller sees it.
                miroTraTaggingPlan.reportConsumeFailure(couponCode, result.error as Throwable)
                throw result.error
            }
        }
    }
}
