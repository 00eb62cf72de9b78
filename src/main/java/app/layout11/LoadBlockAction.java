/*
 * Coroutine body that loads one layout block through a remote data source and wraps it in a
 * success result. invoke builds a fresh copy bound to the given continuation through create, then
 * runs it with Unit. The body has no suspension point: it unwraps the response with
 * handleResponse, maps the block with LayoutMapper.mapBlock and returns Result.Success.
 */
package app.layout11;

import app.api.ApiResponse;
import app.core2.Result;
import app.layout.flow.LayoutMapper;

import com.obnomex.component.layout.data.core.remote.LayoutRemoteDataSource;
import com.obnomex.component.layout.domain.core.model.Block;

public final class LoadBlockAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LayoutRemoteDataSource $dataSource;
    public final ApiResponse $request;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create is called on each invoke, so every run gets its own instance and the captured
        // data source and request are shared between copies.
        return ((LoadBlockAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public LoadBlockAction(LayoutRemoteDataSource layoutRemoteDataSource, ApiResponse apiResponse, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$dataSource = layoutRemoteDataSource;
        this.$request = apiResponse;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadBlockAction(this.$dataSource, this.$request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result; on the first run the value is Unit, so
        // nothing is thrown.
        kotlin.ResultKt.throwOnFailure(obj);
        LayoutRemoteDataSource layoutRemoteDataSource = this.$dataSource;
        // handleResponse runs with no try block around it, so any exception it throws leaves
        // invokeSuspend instead of becoming a failure result.
        com.obnomex.component.layout.domain.core.model.Block blockData = (com.obnomex.component.layout.domain.core.model.Block) LayoutRemoteDataSource.handleResponse(layoutRemoteDataSource, this.$request);
        Block block = LayoutMapper.mapBlock(blockData);
        // A Success is returned only after both the response handling and the mapping have
        // completed.
        return new Result.Success(block);
    }
}
