/*
 * Maps the NorreMex view model's state onto which child of a view switcher is shown and how the
 * switch is set, and shows ui events as dialogs on the fragment's child fragment manager. Loading
 * takes precedence over an error message, which takes precedence over the loaded content.
 */
package norremex

import app.view.setDisplayedChildIfChanged
import com.obnomex.feature.norremex.presentation.NorreMexViewModel
import com.obnomex.tornado.dialog.SimpleDialogFragment

/**
 * Child indexes of the switcher, so the layout's children must be ordered loading, loaded, error.
 */
private const val STATE_LOADING = 0
private const val STATE_LOADED = 1
private const val STATE_ERROR = 2

/**
 * Dispatches values observed by [NorreMexFragment]: index 0 handles an ui event,
 * any other index renders the state.
 */
class NorreMexHandler(
    val fragment: NorreMexFragment,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> handleEvent(value as NorreMexViewModel.UiEvent)
            else -> render(value as NorreMexViewModel.State)
        }
    }

    /**
     * Handler ui state
     *
     * @param state
     */
    fun render(state: NorreMexViewModel.State) = with(fragment) {
        val errorMessage = state.errorMessage
        when {
            state.isLoading -> {
                // views is null-checked, so a state that arrives while no views are bound changes
                // nothing.
                views?.switcher?.setDisplayedChildIfChanged(STATE_LOADING)
            }
            errorMessage != null -> {
                views?.run {
                    switcher.setDisplayedChildIfChanged(STATE_ERROR)
                    errorView.text = errorMessage
                }
            }
            else -> {
                views?.run {
                    switcher.setDisplayedChildIfChanged(STATE_LOADED)
                    extendedSwitch.run {
                        setChecked(state.isChecked)
                        setEnabled(state.isEnabled)
                        // Focus moves to the switch on every loaded render, including repeated
                        // renders of the same state.
                        requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Handler event
     *
     * @param event
     */
    fun handleEvent(event: NorreMexViewModel.UiEvent) = with(fragment) {
        when (event) {
            is NorreMexViewModel.UiEvent.ShowUpdateFailed -> {
                // Tagged with the fragment's simple class name, and each ShowUpdateFailed event
                // shows a new dialog.
                SimpleDialogFragment.Builder()
                    .setMessage(event.message)
                    .setPositiveButton(R.string.ok)
                    .build()
                    .show(childFragmentManager, NorreMexFragment::class.java.simpleName)
            }
        }
    }
}
