package com.obnomex.shared.tv.feature.fields.presentation.viewmodel;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards every emitted view state to viewModel.viewState unchanged, one update per emission.
 */
public final class SettingsStateCollector implements FlowCollector {
    public final SettingsViewModel viewModel;

    public SettingsStateCollector(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        SettingsViewModel.ViewState state = (SettingsViewModel.ViewState) obj;
        this.viewModel.viewState.k(state);
        return Unit.INSTANCE;
    }
}
