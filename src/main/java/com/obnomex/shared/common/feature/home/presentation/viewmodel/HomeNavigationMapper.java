/*
 * Maps a HomeViewModel.RefreshData into an Observable of home screen states for one content id. It
 * first emits BlockProvider.INSTANCE, then loads the navigation for data.content.id through the
 * use case's repository, maps the result twice and turns it into a state with
 * NavigationStateMapper. A failed load can be replaced through NavigationErrorMapper, and any
 * error that still reaches the end becomes one Error state built from the resource manager's
 * texts, with a retry action on the view model.
 */
package com.obnomex.shared.common.feature.home.presentation.viewmodel;

import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext;

import app.layout.legacy.AlertModel;
import app.layout.legacy.ZalraTiaResourceManager;

import app.dispatch4.MultiDispatcher;

import com.obnomex.component.layout.domain.usecase.GetNavigationUseCase;

public final class HomeNavigationMapper implements io.reactivex.rxjava3.functions.Function {
    public final HomeViewModel viewModel;

    public HomeNavigationMapper(HomeViewModel homeViewModel) {
        super();
        viewModel = homeViewModel;
    }

    @Override
    public final Object apply(Object p0) {
        HomeViewModel.RefreshData data = (HomeViewModel.RefreshData) p0;
        HomeViewModel viewModel = this.viewModel;
        GetNavigationUseCase getNavigationUseCase = viewModel.getNavigationUseCase;
        String contentId = data.content.id;
        getNavigationUseCase.getClass();

        // The maps run in order: MultiDispatcher with the use case first, then
        // NavigationListMapper on its output.
        io.reactivex.rxjava3.core.Single navigationSingle = getNavigationUseCase.repository.getNavigation(contentId)
                .map(new MultiDispatcher(getNavigationUseCase, 7))
                .map(NavigationListMapper.INSTANCE);
        NavigationErrorMapper mapper = new NavigationErrorMapper(data, viewModel);

        // On error SingleResumeNext switches to the Single that NavigationErrorMapper returns, so
        // that mapper decides what replaces a failed load.
        SingleResumeNext seq = new SingleResumeNext(navigationSingle, mapper);
        NavigationStateMapper stateMapper = new NavigationStateMapper(data, viewModel);

        io.reactivex.rxjava3.core.Observable result;
        result = seq.map(stateMapper).toObservable();

        ZalraTiaResourceManager resourceManager = viewModel.resourceManager;
        // The retry button's action refers to HomeViewModel.retry on this same view model.
        AlertModel alert = new AlertModel(
                resourceManager.getErrorTitle(),
                resourceManager.getErrorMessage(),
                null, null, null, null,
                resourceManager.getRetryText(),
                new NavigationRequestUpdater(0, viewModel, HomeViewModel.class, "retry", "retry()V", 0),
                0, null, null, null, null, 0, null, null, 65340, null);

        HomeViewModel.ContentState.Error errorState = new HomeViewModel.ContentState.Error(alert);
        io.reactivex.rxjava3.functions.Function emptyState = io.reactivex.rxjava3.internal.functions.Functions.justFunction(errorState);

        // onErrorReturn ends the stream with the Error state instead of an error, so subscribers
        // get one last Error item and then completion.
        ObservableOnErrorReturn combined = new ObservableOnErrorReturn(result, emptyState);
        // concat subscribes to the load only after the first source completes, so
        // BlockProvider.INSTANCE reaches subscribers before any navigation state.
        return io.reactivex.rxjava3.core.Observable.concat(io.reactivex.rxjava3.core.Observable.just(BlockProvider.INSTANCE), combined);
    }
}
