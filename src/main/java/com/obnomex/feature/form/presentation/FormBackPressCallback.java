package com.obnomex.feature.form.presentation;

import androidx.activity.OnBackPressedCallback;

import app.lifecycle.Event2;

import com.obnomex.feature.form.domain.model.InternalNavigationAction;

import kotlin.reflect.KProperty;

/**
 * Back handler, enabled from creation, that steps back through the form before leaving it.
 */
public final class FormBackPressCallback extends OnBackPressedCallback {
    public final FormFragmentDelegate fragmentDelegate;

    public FormBackPressCallback(FormFragmentDelegate formFragmentDelegate) {
        super(true);
        this.fragmentDelegate = formFragmentDelegate;
    }

    @Override
    public final void handleOnBackPressed() {
        KProperty[] kPropertyArr = FormFragmentDelegate.properties;
        FormViewModel viewModel = this.fragmentDelegate.getViewModel();
        FormViewModel.ViewState viewState = (FormViewModel.ViewState) viewModel.stateLiveData.getValue();
        // Before any state is published, the form is treated as in its default state.
        if (viewState == null) {
            viewState = DefaultFormState.instance;
        }
        // Past the first step of a content form, back goes to the previous step instead of
        // quitting.
        if ((viewState instanceof FormViewModel.ViewState.Content) && ((FormViewModel.ViewState.Content) viewState).currentStep > 0) {
            viewModel.actionSubject.emit(new FormViewModel.InternalAction.HandleInternalNavigationButtonClicked(InternalNavigationAction.PreviousStep.instance));
        } else if (viewModel.hasValueChanges()) {
            viewModel.mutableEvents.setValue(new Event2(QuitWithChangesEvent.instance));
        } else {
            viewModel.mutableEvents.setValue(new Event2(QuitWithoutChangesEvent.instance));
        }
    }
}
