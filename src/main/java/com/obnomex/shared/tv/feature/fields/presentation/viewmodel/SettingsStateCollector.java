/*
 * getState() is cast to MutableStateFlow, so it must return one or emit throws ClassCastException.
 * A MutableStateFlow ignores a value equal to its current one, so repeating the last state does
 * not notify its collectors again, and emit never suspends.
 */
package com.obnomex.shared.tv.feature.fields.presentation.viewmodel;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Forwards every emitted view state to viewModel.state (its mutableState) unchanged, one update per emission.
 */
public final class SettingsStateCollector implements FlowCollector {
    public final SettingsViewModel viewModel;

    public SettingsStateCollector(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        SettingsViewModel.ViewState state = (SettingsViewModel.ViewState) obj;
        ((MutableStateFlow) this.viewModel.getState()).setValue(state);
        return Unit.INSTANCE;
    }
}
