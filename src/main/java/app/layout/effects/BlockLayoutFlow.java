/*
 * Flow wrapper that routes each upstream value through a ScopedFlowCollector instead of emitting
 * it directly. That collector is built per collection from the downstream collector, the view
 * model and the content provider.
 */
package app.layout.effects;

import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BlockLayoutFlow implements Flow {
    public final Flow upstream;
    public final ZalraTiaViewModel viewModel;
    public final ShowContent blockProvider;

    public BlockLayoutFlow(Flow flow, ZalraTiaViewModel zalraTiaViewModel, ShowContent showContent) {
        this.upstream = flow;
        this.viewModel = zalraTiaViewModel;
        this.blockProvider = showContent;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        ScopedFlowCollector scopedFlowCollector = new ScopedFlowCollector(flowCollector, this.viewModel, this.blockProvider);
        Object collect = this.upstream.collect(scopedFlowCollector, continuation);
        // The suspended marker must be passed up unchanged so the caller can resume later; any
        // other completion is reported as Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
