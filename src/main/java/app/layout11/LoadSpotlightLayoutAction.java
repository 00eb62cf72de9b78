/*
 * Coroutine body that loads a spotlight layout and turns it into an EpgProgramBlock. invoke builds
 * a fresh copy bound to the continuation through create, then runs it with Unit. The body unwraps
 * the response into a SpotlightContentLayout, maps only its first block, maps the optional
 * analytics bag, and returns both inside Result.Success. It has no suspension point.
 */
package app.layout11;

import app.api.ApiResponse;
import app.core2.Result;
import app.layout.flow.LayoutMapper;

import com.obnomex.component.layout.data.core.model.SpotlightContentLayout;
import com.obnomex.component.layout.data.core.remote.LayoutRemoteDataSource;
import com.obnomex.component.layout.domain.core.model.Bag;
import com.obnomex.component.layout.domain.core.model.Block;

import epg.EpgProgramBlock;

public final class LoadSpotlightLayoutAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LayoutRemoteDataSource $dataSource;
    public final ApiResponse $request;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSpotlightLayoutAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public LoadSpotlightLayoutAction(LayoutRemoteDataSource layoutRemoteDataSource, ApiResponse apiResponse, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$dataSource = layoutRemoteDataSource;
        this.$request = apiResponse;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadSpotlightLayoutAction(this.$dataSource, this.$request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; the first run receives Unit and continues.
        kotlin.ResultKt.throwOnFailure(obj);
        LayoutRemoteDataSource layoutRemoteDataSource = this.$dataSource;
        SpotlightContentLayout spotlightContentLayout = (SpotlightContentLayout) LayoutRemoteDataSource.handleResponse(layoutRemoteDataSource, this.$request);
        // Blocks after the first are ignored; Kotlin's first throws NoSuchElementException when
        // the list is empty, and that exception leaves invokeSuspend uncaught.
        Block block = LayoutMapper.mapBlock((com.obnomex.component.layout.domain.core.model.Block) kotlin.collections.CollectionsKt.first(spotlightContentLayout.blocks));
        com.obnomex.component.layout.domain.core.model.Bag bagData = spotlightContentLayout.analytics;
        // A missing analytics bag gives a null bag in the result instead of an error.
        Bag bag = bagData != null ? LayoutMapper.mapBag(bagData) : null;
        return new Result.Success(new EpgProgramBlock(block, bag));
    }
}
