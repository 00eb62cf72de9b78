package app.zendevan

import app.core2.Result
import app.core2.runCatchingSuspend
import com.obnomex.feature.premium.presentation.mirotra.ExposeMiroTraSuspend
import com.obnomex.feature.premium.presentation.mirotra.MiroTraSubmissionErrorMapper
import com.obnomex.feature.premium.presentation.mirotra.MiroTraSubmissionViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal class MiroTraSubmitCoroutine(
    private val viewModel: MiroTraSubmissionViewModel,
    private val submission: MiroTraSubmissionViewModel.Action.CodeSubmitted
) {
    /**
     * Runs the submission once with failures caught; success contributes an empty state array,
     * failure whatever MiroTraSubmissionErrorMapper returns for the error. input is not read.
     */
    suspend operator fun invoke(collector: FlowCollector<in MiroTraSubmissionViewModel.State>, input: Unit) {
        (when (val result = ExposeMiroTraSuspend(viewModel, submission).runCatchingSuspend()) {
                is Result.Success -> flowOf(*arrayOf<MiroTraSubmissionViewModel.State>())
                is Result.Failure -> MiroTraSubmissionErrorMapper(viewModel).invoke(result.error)
            }).collect(collector)
    }
}
