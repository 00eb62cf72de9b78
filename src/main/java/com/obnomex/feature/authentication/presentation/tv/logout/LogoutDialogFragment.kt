package com.obnomex.feature.authentication.presentation.tv.logout

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import scope.ScopeFactory.viewModelFactoryProducer

/**
 * Asks the user to confirm the logout. The view model's Idle state gives the texts: the positive
 * button logs out, the negative one closes. An Error state shows the error with one button that
 * closes; Cancel closes the dialog.
 */
class LogoutDialogFragment : DialogFragment() {

    val viewModel: LogoutDialogViewModel by viewModels(factoryProducer = viewModelFactoryProducer(this))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext()).create()
        // The dialog shows at start, so its first texts and buttons are set here; later states
        // come through the observer.
        val render = { state: LogoutDialogViewModel.UiState? ->
            when (state) {
                is LogoutDialogViewModel.UiState.Idle -> {
                    dialog.setTitle(state.title)
                    dialog.setMessage(state.message)
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, state.positiveButtonText) { _, _ -> viewModel.logout() }
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, state.negativeButtonText) { _, _ -> viewModel.state.value = Cancel }
                }
                is LogoutDialogViewModel.UiState.Error -> {
                    dialog.setTitle(state.title)
                    dialog.setMessage(state.message)
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, state.buttonText) { _, _ -> viewModel.state.value = Cancel }
                }
                Cancel -> dismissAllowingStateLoss()
                null -> Unit
            }
        }
        render(viewModel.state.value)
        viewModel.state.observe(this) { render(it) }
        // A button's click closes an AlertDialog, and the closed dialog's view model disposes of the running logout:
        // the positive button logs out and leaves the dialog open, for the logout's Cancel state to close it.
        dialog.setOnShowListener { dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { viewModel.logout() } }
        return dialog
    }
}
