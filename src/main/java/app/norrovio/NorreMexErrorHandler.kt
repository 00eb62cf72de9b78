package app.norrovio

import app.error.GenericError
import app.error.NetworkError
import com.obnomex.feature.norremex.domain.model.NorreMexException
import com.obnomex.feature.norremex.presentation.DefaultNorreMexResourceManager
import com.obnomex.feature.norremex.presentation.NorreMexViewModel

/**
 * Handles a parental filter failure for the given kind. Both branches require the default resource
 * manager, since any other implementation fails the cast.
 */
class NorreMexErrorHandler(
    val viewModel: NorreMexViewModel,
    val kind: Int,
) : (NorreMexException) -> Unit {

    override fun invoke(exception: NorreMexException) {
        // kind 0 shows the error in the state, any other kind reports it as an event
        when (kind) {
            0 -> {
                val resourceManager = viewModel.norreMexResourceManager as DefaultNorreMexResourceManager
                // A null error or an unlisted reason falls back to the same text as GenericError.
                val title = when (exception.error?.reason) {
                    GenericError -> resourceManager.description
                    NetworkError -> resourceManager.title
                    else -> resourceManager.description
                }
                viewModel.state.value = viewModel.state.value.copy(isLoading = false, errorMessage = title)
            }
            else -> {
                val resourceManager = viewModel.norreMexResourceManager as DefaultNorreMexResourceManager
                // As in the state branch, a missing or unlisted reason is treated like
                // GenericError.
                val message = when (exception.error?.reason) {
                    GenericError -> resourceManager.confirmLabel
                    NetworkError -> resourceManager.title
                    else -> resourceManager.confirmLabel
                }
                // Loading is cleared in the state before the failure event is sent.
                viewModel.state.value = viewModel.state.value.copy(isLoading = false)
                viewModel.sendEvent(NorreMexViewModel.UiEvent.ShowUpdateFailed(message))
            }
        }
    }
}
