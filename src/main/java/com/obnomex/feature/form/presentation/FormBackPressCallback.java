/*
 * Back-press handler for a form screen. It reads the view model's current state and either moves
 * the form back one step or hands quitting to the view model.
 */
package com.obnomex.feature.form.presentation;

import androidx.activity.OnBackPressedCallback;

import com.obnomex.feature.form.domain.model.InternalNavigationAction;
import com.obnomex.feature.form.domain.model.NavigationAction;

public final class FormBackPressCallback extends OnBackPressedCallback {
    public final FormFragmentDelegate fragmentDelegate;

    public FormBackPressCallback(FormFragmentDelegate formFragmentDelegate) {
        // Enabled from the start, so back presses reach this handler instead of the default
        // behaviour.
        super(true);
        this.fragmentDelegate = formFragmentDelegate;
    }

    @Override
    public final void handleOnBackPressed() {
        FormViewModel viewModel = this.fragmentDelegate.getViewModel();
        FormViewModel.ViewState viewState = (FormViewModel.ViewState) viewModel.getStateLiveData().getValue();
        // Before the LiveData holds any value, InitialViewState is used in its place.
        if (viewState == null) {
            viewState = InitialViewState.INSTANCE;
        }
        // Only a Content state past step 0 goes back a step. For example, at step 2 it posts
        // PreviousStep, while at step 0 or in any non-Content state it takes the quit path.
        if ((viewState instanceof FormViewModel.ViewState.Content) && ((FormViewModel.ViewState.Content) viewState).getCurrentStep() > 0) {
            viewModel.getActionSubject().onNext(new FormViewModel.InternalAction.HandleInternalNavigationButtonClicked(InternalNavigationAction.PreviousStep.INSTANCE));
        } else {
            // The view model asks for confirmation when the form has changes.
            viewModel.handleNavigation(NavigationAction.Quit.INSTANCE);
        }
    }
}
