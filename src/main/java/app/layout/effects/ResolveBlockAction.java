/*
 * Maps each LayoutAction to a cold flow built from the coroutine for its kind: LoadLayout to
 * LayoutLoadCoroutine, DownloadClick to RemoveBlockCoroutine, and BlockSelectorClick to
 * UpdateConcurrentBlockCoroutine. Nothing runs until the returned flow is collected, and each
 * collection runs the handler afresh.
 */
package app.layout.effects;

import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;

public final class ResolveBlockAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final ZalraTiaViewModel viewModel;

    public ResolveBlockAction(ZalraTiaViewModel zalraTiaViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = zalraTiaViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResolveBlockAction resolveBlockActionVar = new ResolveBlockAction(this.viewModel, continuation);
        resolveBlockActionVar.state = obj;
        return resolveBlockActionVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResolveBlockAction resolveBlockActionVar = (ResolveBlockAction) create((LayoutAction) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Unlike the no-op lambdas, invoke returns invokeSuspend's result, which is the flow
        // itself.
        return resolveBlockActionVar.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LayoutAction layoutAction = (LayoutAction) this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ZalraTiaViewModel zalraTiaViewModel = this.viewModel;
        // getClass acts as a null check on the view model.
        zalraTiaViewModel.getClass();
        if (layoutAction instanceof LoadLayout) {
            return FlowKt.flow(new LayoutLoadCoroutine((LoadLayout) layoutAction, zalraTiaViewModel, null));
        }
        if (layoutAction instanceof DownloadClick) {
            return FlowKt.flow(new RemoveBlockCoroutine(zalraTiaViewModel, (DownloadClick) layoutAction, null));
        }
        if (layoutAction instanceof BlockSelectorClick) {
            return FlowKt.flow(new UpdateConcurrentBlockCoroutine(zalraTiaViewModel, (BlockSelectorClick) layoutAction, null));
        }
        // Any other action type throws NoWhenBranchMatchedException, so each new LayoutAction
        // subtype needs its own branch here.
        throw new NoWhenBranchMatchedException();
    }
}
