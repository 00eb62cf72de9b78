package app.layout11;

import app.api.ApiResponse;
import app.core2.Result;
import app.layout.flow.LayoutMapper;

import com.obnomex.component.layout.data.core.remote.LayoutRemoteDataSource;
import com.obnomex.component.layout.domain.core.model.Block;

/**
 * Suspend step that fetches one block and returns it mapped, wrapped in Result.Success.
 */
public final class LoadBlockAction extends Ys.j_2 implements gt.n_2 {
    public final LayoutRemoteDataSource $dataSource;
    public final ApiResponse $request;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and then runs it.
        return ((LoadBlockAction) create((Pu.C_2) obj, (Ws.d_2) obj2)).invokeSuspend(Ss.M_2.a);
    }

    public LoadBlockAction(LayoutRemoteDataSource layoutRemoteDataSource, ApiResponse apiResponse, Ws.d_2 continuation) {
        super(2, continuation);
        this.$dataSource = layoutRemoteDataSource;
        this.$request = apiResponse;
    }

    @Override
    public final Ws.d_2 create(Object obj, Ws.d_2 continuation) {
        return new LoadBlockAction(this.$dataSource, this.$request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Xs.a_2 suspended = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(obj);
        LayoutRemoteDataSource layoutRemoteDataSource = this.$dataSource;
        // The cast throws if handleResponse yields another type, and nothing here catches it, so
        // errors propagate instead of becoming a failure Result.
        com.obnomex.component.layout.domain.core.model.Block blockData = (com.obnomex.component.layout.domain.core.model.Block) LayoutRemoteDataSource.handleResponse(layoutRemoteDataSource, this.$request);
        Block block = LayoutMapper.mapBlock(blockData);
        return new Result.Success(block);
    }
}
