/*
 * Handles both outcomes of one step-resolving stream. A step is posted to the view model's
 * messages. An error is replaced by a fixed string resource that is shown through the view model.
 */
package linkaccount

import app.auth.step.AuthStep
import event.Event
import com.obnomex.feature.authentication.data.linkaccount.LinkAccountResourcesProviderImpl
import com.obnomex.feature.authentication.presentation.linkaccount.LinkAccountViewModel
import io.reactivex.rxjava3.functions.Consumer

class NavigationOrErrorConsumer(private val viewModel: LinkAccountViewModel, private val mode: Int) : Consumer<Any> {
    override fun accept(stepOrError: Any) {
        // Mode 0 forwards a navigation step, any other mode reports an error.
        if (mode == 0) {
            stepOrError as AuthStep
            viewModel.messages.postValue(Event(stepOrError))
            return
        }
        // The throwable's own content is not used, so every error shows the same text.
        stepOrError as Throwable
        LinkAccountViewModel.showError(
            viewModel,
            (viewModel.linkAccountResourcesProvider as LinkAccountResourcesProviderImpl).context.getString(2132017873)
        )
    }
}
