package com.obnomex.shared.common.feature.layout.presentation;

import Cs.E_2;

import kotlinx.coroutines.Dispatchers;

import com.obnomex.utils.coroutines.DefaultDispatcherProvider;

import content.Layout;

import layout.presentation.AppDestinationCoroutine;

import app.form.FormSupplier;

/**
 * For each layout, builds an AppDestinationCoroutine and a FormSupplier(layout, 3), both bound to
 * that same layout.
 */
public final class AppDestinationMapper implements xs.f_2 {
    public final AppDestinationViewModel viewModel;

    public AppDestinationMapper(AppDestinationViewModel appDestinationViewModel) {
        super();
        viewModel = appDestinationViewModel;
    }

    @Override
    public final Object apply(Object p0) {
        Layout layout = (Layout) p0;
        AppDestinationViewModel viewModel = this.viewModel;
        ((DefaultDispatcherProvider) viewModel.dispatcher).getClass();

        Cs.h_2 dispatched = kotlinx.coroutines.rx3.RxCompletableKt.rxCompletable(
            Dispatchers.getDefault(),
            new AppDestinationCoroutine(viewModel, layout, null));
        FormSupplier mapper = new FormSupplier(layout, 3);
        return new E_2(dispatched, mapper, null);
    }
}
