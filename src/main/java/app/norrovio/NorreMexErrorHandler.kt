/*
 * Turns a NorreMexException into feedback on the NorreMexViewModel and is used as a function
 * value. Both branches stop loading and pick a text from the resource manager by error type. Kind
 * 0 puts the text into errorMessage, while other kinds send it in a ShowUpdateFailed event.
 */
package app.norrovio

import app.error.GenericError
import app.error.NetworkError
import com.obnomex.feature.norremex.domain.model.NorreMexException
import com.obnomex.feature.norremex.presentation.DefaultNorreMexResourceManager
import com.obnomex.feature.norremex.presentation.NorreMexViewModel

class NorreMexErrorHandler(
    val viewModel: NorreMexViewModel,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        // The error must be a NorreMexException; any other value, null included, fails this cast
        // and throws.
        val exception = error as NorreMexException
        // kind 0 shows the error in the state, any other kind reports it as an event
        when (kind) {
            0 -> {
                // The view model's resource manager must be a DefaultNorreMexResourceManager, or
                // this cast throws.
                val resourceManager = viewModel.norreMexResourceManager as DefaultNorreMexResourceManager
                val title = when (exception.errorData.errorType) {
                    GenericError -> resourceManager.description
                    NetworkError -> resourceManager.title
                    else -> resourceManager.description
                }
                viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = false, errorMessage = title)
            }
            else -> {
                val resourceManager = viewModel.norreMexResourceManager as DefaultNorreMexResourceManager
                val message = when (exception.errorData.errorType) {
                    GenericError -> resourceManager.confirmLabel
                    NetworkError -> resourceManager.title
                    else -> resourceManager.confirmLabel
                }
                viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = false)
                viewModel.sendEvent(NorreMexViewModel.UiEvent.ShowUpdateFailed(message))
            }
        }
    }
}
