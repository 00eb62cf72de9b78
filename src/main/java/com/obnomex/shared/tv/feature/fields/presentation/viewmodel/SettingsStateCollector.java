package com.obnomex.shared.tv.feature.fields.presentation.viewmodel;

import Ss.M_2;

import Su.k_2;

/**
 * Forwards every emitted view state to viewModel.viewState unchanged, one update per emission.
 */
public final class SettingsStateCollector implements k_2 {
    public final SettingsViewModel viewModel;

    public SettingsStateCollector(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object emit(Object obj, Ws.d_2 continuation) {
        SettingsViewModel.ViewState state = (SettingsViewModel.ViewState) obj;
        this.viewModel.viewState.k(state);
        return M_2.a;
    }
}
