/*
 * Turns a failure from code submission into a one-item flow of InvalidateCode carrying a
 * user-facing message. API errors are matched on their error code to pick a specific string from
 * the resource provider's context. Unrecognised codes, a missing error and any other exception
 * share one fallback string.
 */
package com.obnomex.feature.premium.presentation.mirotra

import com.obnomex.feature.premium.domain.mirotra.model.MiroTraApiErrorException
import com.obnomex.feature.premium.domain.mirotra.model.MiroTraErrorCode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class MiroTraSubmissionErrorMapper(
    private val viewModel: MiroTraSubmissionViewModel
) : (Throwable) -> Flow<MiroTraSubmissionViewModel.Action.InvalidateCode> {
    override fun invoke(e: Throwable): Flow<MiroTraSubmissionViewModel.Action.InvalidateCode> {
        // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as an
        // invalid code.
        if (e is CancellationException) throw e
        val errorMessage = when (e) {
            is MiroTraApiErrorException -> {
                // A null error or null code falls through to the else branch, the same fallback
                // used for non-API exceptions.
                when (e.error?.code) {
                    MiroTraErrorCode.ERR_COUPON_NOT_FOUND ->
                        (viewModel.resourceProvider as DefaultMiroTraSubmissionResourceProvider).context
                            .getString(2132017895)
                    MiroTraErrorCode.ERR_USAGE_EXPIRED ->
                        (viewModel.resourceProvider as DefaultMiroTraSubmissionResourceProvider).context
                            .getString(2132017900)
                    MiroTraErrorCode.ERR_CONSUMED ->
                        (viewModel.resourceProvider as DefaultMiroTraSubmissionResourceProvider).context
                            .getString(2132017894)
                    MiroTraErrorCode.ERR_INVALID ->
                        (viewModel.resourceProvider as DefaultMiroTraSubmissionResourceProvider).context
                            .getString(2132017893)
                    else ->
                        (viewModel.resourceProvider as DefaultMiroTraSubmissionResourceProvider).context
                            .getString(2132017896)
                }
            }
            else -> (viewModel.resourceProvider as DefaultMiroTraSubmissionResourceProvider).context
                .getString(2132017896)
        }
        // The flow emits exactly this one action and then completes.
        return flowOf(MiroTraSubmissionViewModel.Action.InvalidateCode(errorMessage))
    }
}
