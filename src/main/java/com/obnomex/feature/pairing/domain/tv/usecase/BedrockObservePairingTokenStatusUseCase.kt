/*
 * Polls the server for a pairing token's status until it leaves WaitingState. It then maps the
 * final status to a Result holding the uid or a typed failure. The wait between polls comes from
 * the refresh-interval controller, whose counter is reset at the start of observe and advanced in
 * the loop. That makes the controller state shared between calls. Each poll re-reads the box and
 * queries the server reached through the repository of GetPairingTokenStatusUseCase.
 */
package com.obnomex.feature.pairing.domain.tv.usecase

import com.obnomex.feature.pairing.data.tv.repository.PairingRepositoryImpl
import com.obnomex.feature.pairing.domain.common.analytics.PairingAuthenticationTaggingPlan
import com.obnomex.feature.pairing.domain.tv.controller.DefaultPairingTokenStatusRefreshIntervalsController
import com.obnomex.feature.pairing.domain.tv.controller.PairingTokenStatusRefreshIntervalsController
import com.obnomex.feature.pairing.domain.tv.model.PairingError
import com.obnomex.feature.pairing.domain.tv.model.PairingTokenExpired
import com.obnomex.feature.pairing.domain.tv.model.PairingTokenStatus
import com.obnomex.feature.pairing.domain.tv.model.PairingUnknownError
import com.obnomex.feature.pairing.domain.tv.model.PairingTokenStatus.UnknownState
import com.obnomex.feature.pairing.domain.tv.model.PairingTokenStatus.WaitingState
import app.core2.Result
import app.core2.runCatchingSuspend
import javax.inject.Inject
import kotlinx.coroutines.delay
import pairingusecase.ObservePairingTokenStatusUseCase

class BedrockObservePairingTokenStatusUseCase @Inject constructor(
    private val refreshIntervals: PairingTokenStatusRefreshIntervalsController,
    private val getPairingStatus: GetPairingTokenStatusUseCase,
    private val getBox: GetBoxUseCase,
    private val taggingPlan: PairingAuthenticationTaggingPlan,
) : ObservePairingTokenStatusUseCase {

    override suspend fun observe(
        token: String,
    ): Result<String> {
        (refreshIntervals as DefaultPairingTokenStatusRefreshIntervalsController).intervalCount = 0
        // Starting in WaitingState makes the loop run at least once, and the first query comes
        // only after the first delay.
        var status: PairingTokenStatus = WaitingState
        var error: Throwable? = null
        // Poll the token status until it leaves the waiting state
        while (status is WaitingState) {
            val controller = refreshIntervals as DefaultPairingTokenStatusRefreshIntervalsController
            val index = controller.intervalCount
            val intervals = controller.refreshIntervalsMillis
            // Walk through the intervals, then keep repeating the last one
            val interval = if (index < intervals.size) {
                controller.intervalCount = index + 1
                intervals[index]
            } else {
                intervals.last()
            }
            delay(interval)
            val box = getBox.getBox()
            val server = (getPairingStatus.repository as PairingRepositoryImpl).server
            // A successful WaitingState response keeps the loop going, and nothing in the loop
            // caps the number of polls.
            val result = runCatchingSuspend { server.getPairingTokenStatus(box.id, token) }
            // Saves the throwable for the final mapping and sets an Error status with no code;
            // since that status is not WaitingState, the loop ends.
            val onFailure: (Throwable) -> Unit = { throwable ->
                error = throwable
                status = PairingTokenStatus.Error(null)
            }
            // Any non-waiting status from the server, including an Error, ends the loop as well.
            when (result) {
                is Result.Success -> status = result.value
                is Result.Failure -> onFailure(result.error as Throwable)
            }
        }
        // Needs a local val because status is a var captured by the lambda, which blocks smart
        // casts. TokenEncodedState yields its uid, TokenInvalidState becomes PairingTokenExpired
        // with its code, and UnknownState becomes PairingUnknownError.
        return when (val finalStatus = status) {
            is PairingTokenStatus.TokenEncodedState -> Result.Success(finalStatus.uid)
            is PairingTokenStatus.TokenInvalidState -> Result.Failure(PairingTokenExpired(finalStatus.errorCode))
            is UnknownState -> Result.Failure(PairingUnknownError)
            else -> {
                // Every other status is treated as Error; a different subtype would throw
                // ClassCastException here.
                val errorCode = (finalStatus as PairingTokenStatus.Error).errorCode
                // A server-reported code wins, so Error(503) gives HttpError(503). A null code
                // returns the captured exception, or HttpError(-1) if the server itself sent Error
                // without a code.
                val failure = if (errorCode != null) {
                    PairingError.HttpError(errorCode)
                } else {
                    error ?: PairingError.HttpError(-1)
                }
                Result.Failure(failure)
            }
        }
    }
}
