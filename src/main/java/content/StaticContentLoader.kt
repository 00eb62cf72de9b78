/*
 * Fetches one static content item by id through the view model's use case and hands the captured
 * result to a load effect. The effect runs on the main dispatcher.
 */
package content

import app.core2.runCatchingSuspend
import com.obnomex.feature.staticcontent.domain.usecase.GetStaticContentUseCaseImpl
import com.obnomex.feature.staticcontent.presentation.viewmodel.StaticContentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StaticContentLoader(
    private val viewModel: StaticContentViewModel,
    private val contentId: String,
) {
    suspend operator fun invoke() {
        val useCase = viewModel.getStaticContent as GetStaticContentUseCaseImpl
        // The fetch itself runs in the caller's coroutine context. Only the handoff below switches
        // threads.
        val result = runCatchingSuspend { useCase.fetchStaticContent(contentId) }
        // The outcome is handled on the main thread
        withContext(Dispatchers.Main) {
            StaticContentLoadEffect(viewModel, result, contentId, null).invoke(this, null)
        }
    }
}
