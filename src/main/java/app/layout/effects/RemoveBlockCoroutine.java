/*
 * Flow body for a DownloadClick action. If a current layout exists and the current UI state is a
 * BlockProvider with a block, it passes the click target's download and content ids and the
 * block's section to HashCombiner.validateEntity along with the view model's download manager. It
 * emits nothing and completes without suspending.
 */
package app.layout.effects;

import app.layout.legacy.LayoutInfo;
import app.links.HashCombiner;

import com.obnomex.component.layout.domain.core.model.Target;
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class RemoveBlockCoroutine extends SuspendLambda implements Function2 {
    public final ZalraTiaViewModel viewModel;

    public final DownloadClick removal;

    public RemoveBlockCoroutine(ZalraTiaViewModel zalraTiaViewModel, DownloadClick downloadClick, Continuation continuation) {
        super(2, continuation);
        this.viewModel = zalraTiaViewModel;
        this.removal = downloadClick;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RemoveBlockCoroutine removeBlockCoroutine = new RemoveBlockCoroutine(this.viewModel, this.removal, continuation);
        // The FlowCollector argument is dropped, so this body cannot emit and the resulting flow
        // completes empty.
        return removeBlockCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoveBlockCoroutine removeBlockCoroutine = (RemoveBlockCoroutine) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeBlockCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BlockProvider provider;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ZalraTiaViewModel zalraTiaViewModel = this.viewModel;
        // This is a one-time snapshot of the state; later state changes do not affect this run.
        BlockLayoutState value = (BlockLayoutState) zalraTiaViewModel.uiState.state.getValue();
        // A state that is not a BlockProvider leaves info null, which skips the call below.
        boolean z = value instanceof BlockProvider;
        LayoutInfo info = null;
        if (z) {
            provider = (BlockProvider) value;
        } else {
            provider = null;
        }
        if (provider != null) {
            info = provider.getBlock();
        }
        // Both a current layout and block info are required; if either is missing, the action does
        // nothing.
        if (zalraTiaViewModel.getCurrentLayout() != null && info != null) {
            Target.Download target = removal.target;
            HashCombiner.validateEntity(
                    zalraTiaViewModel.downloadManager,
                    target.downloadId,
                    target.contentId,
                    info.section);
        }
        return Unit.INSTANCE;
    }
}
