/*
 * Used as an RxJava function inside a stream of layouts. Each layout's work runs as a coroutine on
 * Dispatchers.Default wrapped in a Completable, and the Single built from it emits the layout only
 * if that work finishes; if the work fails, the Single fails with the same error.
 */
package com.obnomex.shared.common.feature.layout.presentation;

import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle;

import kotlinx.coroutines.Dispatchers;

import com.obnomex.utils.coroutines.DefaultDispatcherProvider;

import content.metadata.Layout;

import io.reactivex.rxjava3.internal.functions.Functions;

import layout.presentation.AppDestinationCoroutineKt;


/**
 * For each layout, runs its background actions (appDestinationCoroutine), then emits the layout itself
 * (a just-supplier of that same layout).
 */
public final class AppDestinationMapper implements io.reactivex.rxjava3.functions.Function<Layout, io.reactivex.rxjava3.core.SingleSource<Layout>> {
    public final AppDestinationViewModel viewModel;

    public AppDestinationMapper(AppDestinationViewModel appDestinationViewModel) {
        super();
        viewModel = appDestinationViewModel;
    }

    @Override
    public final io.reactivex.rxjava3.core.SingleSource<Layout> apply(Layout p0) {
        Layout layout = p0;
        AppDestinationViewModel viewModel = this.viewModel;
        ((DefaultDispatcherProvider) viewModel.getDispatcher()).getClass();

        // rxCompletable is cold, so the coroutine starts only when the returned Single is
        // subscribed, once per subscription.
        io.reactivex.rxjava3.core.Completable dispatched = kotlinx.coroutines.rx3.RxCompletableKt.rxCompletable(
            Dispatchers.getDefault(),
            AppDestinationCoroutineKt.appDestinationCoroutine(viewModel, layout));
        io.reactivex.rxjava3.functions.Supplier<Layout> mapper = Functions.justSupplier(layout);
        // With a supplier given and a null fixed value, completion emits what the supplier
        // returns, which is the layout passed in.
        return new CompletableToSingle<>(dispatched, mapper, null);
    }
}
