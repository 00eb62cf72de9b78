/*
 * Maps each removed item from the view model into an Observable built on one server call: a
 * visibility update for the item's content id. The call's result then passes through the use
 * case's removal task and its success action. Failures come out as a mapped result rather than an
 * error, so one failed removal does not surface as an error from the returned Observable.
 */
package com.obnomex.feature.catalog.presentation.feature.pelmemex;

import actions.ActionConsumer;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import app.visibility.ResponseToUnitMapper;
import app.visibility.WatchedContentVisibilityApi;

import pelmemex.RemoveContinueWatchingTask;

import errors.ErrorResultMapper;

import functions.Function2;

import retrofit2.Response;

import logging.EpgDateMaps;


import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.rxjava3.core.Single;

import kotlin.Pair;

import com.obnomex.component.layout.domain.core.model.Item;
import com.obnomex.feature.catalog.data.feature.pelmemex.PelmeMexServer;
import com.obnomex.feature.catalog.domain.feature.pelmemex.usecase.RemoveFromPelmeMexUseCase;

public final class RemoveFromPelmeMexFunction implements Function2 {
    public final ContextualRemoveContentViewModel viewModel;

    @Override
    public final Object apply(Object value) {
        ContextualRemoveContentViewModel.RemovedItem removedItem = (ContextualRemoveContentViewModel.RemovedItem) value;
        RemoveFromPelmeMexUseCase removeFromPelmeMexUseCase = this.viewModel.removeUseCase;
        final String blockId = removedItem.blockId;
        final Item item = removedItem.item;
        String contentId = removedItem.contentId;
        // The cast requires the use case's server to be a PelmeMexServer; its lazily created API,
        // customer name and platform code make up the request.
        PelmeMexServer pelmeMexServer = (PelmeMexServer) removeFromPelmeMexUseCase.server;
        // The request body is a one-entry list that pairs the content id with true.
        Single<Response<okhttp3.ResponseBody>> updateVisibility = ((WatchedContentVisibilityApi) pelmeMexServer.lazyApi.getValue()).updateVisibility(pelmeMexServer.customerName, pelmeMexServer.platformCode, EpgDateMaps.listOf(new Pair(contentId, Boolean.TRUE)));
        // The raw response is first reduced to a unit value. The removal task then receives the
        // block id, item and content id, and the success action runs only if that mapping
        // completes without error.
        Single doOnSuccess = new SingleMap(updateVisibility, ResponseToUnitMapper.instance).map(new RemoveContinueWatchingTask(removeFromPelmeMexUseCase, blockId, item, contentId)).doOnSuccess(new ActionConsumer(5, removeFromPelmeMexUseCase, contentId));
        ErrorResultMapper errorResultMapper = new ErrorResultMapper(0);
        // onErrorReturn replaces any error from the request, the mapping or the success action
        // with the mapper's value, and toObservable adapts the Single for callers that expect an
        // Observable.
        return new SingleOnErrorReturn(doOnSuccess, errorResultMapper, null).toObservable();
    }

    public RemoveFromPelmeMexFunction(ContextualRemoveContentViewModel contextualRemoveContentViewModel) {
        this.viewModel = contextualRemoveContentViewModel;
    }
}
