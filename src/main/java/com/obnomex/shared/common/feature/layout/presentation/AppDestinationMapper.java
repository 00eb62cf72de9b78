package com.obnomex.shared.common.feature.layout.presentation;

import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle;

import kotlinx.coroutines.Dispatchers;

import com.obnomex.utils.coroutines.DefaultDispatcherProvider;

import content.Layout;

import layout.presentation.AppDestinationCoroutine;

import app.form.FormSupplier;

/**
 * For each layout, builds an AppDestinationCoroutine and a FormSupplier(layout, 3), both bound to
 * that same layout.
 */
public final class AppDestinationMapper implements io.reactivex.rxjava3.functions.Function {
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

        io.reactivex.rxjava3.internal.operators.completable.CompletableCreate dispatched = kotlinx.coroutines.rx3.RxCompletableKt.rxCompletable(
            Dispatchers.getDefault(),
            new AppDestinationCoroutine(viewModel, layout, null));
        FormSupplier mapper = new FormSupplier(layout, 3);
        return new CompletableToSingle(dispatched, mapper, null);
    }
}
