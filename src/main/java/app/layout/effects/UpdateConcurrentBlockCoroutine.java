/*
 * Flow body for a BlockSelectorClick. When a current layout exists, it takes the concurrent block
 * chosen by the click's selector index from the clicked block's alternative content. It then
 * reports the layout, the clicked block and that concurrent block to the view model's tagging
 * plan. It emits nothing and completes without suspending.
 */
package app.layout.effects;

import content.metadata.Layout;

import com.obnomex.component.layout.domain.core.model.AlternativeBlockContent;
import com.obnomex.component.layout.domain.core.model.ConcurrentBlock;
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class UpdateConcurrentBlockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ZalraTiaViewModel viewModel;
    public final BlockSelectorClick blockRef;

    public UpdateConcurrentBlockCoroutine(ZalraTiaViewModel zalraTiaViewModel, BlockSelectorClick blockSelectorClick, Continuation continuation) {
        super(2, continuation);
        this.viewModel = zalraTiaViewModel;
        this.blockRef = blockSelectorClick;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateConcurrentBlockCoroutine updateConcurrentBlockCoroutine = new UpdateConcurrentBlockCoroutine(this.viewModel, this.blockRef, continuation);
        // The FlowCollector argument is dropped, so this body cannot emit and the resulting flow
        // completes empty.
        return updateConcurrentBlockCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateConcurrentBlockCoroutine updateConcurrentBlockCoroutine = (UpdateConcurrentBlockCoroutine) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateConcurrentBlockCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConcurrentBlock blockVar;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ZalraTiaViewModel zalraTiaViewModel = this.viewModel;
        Layout activityResults = zalraTiaViewModel.getCurrentLayout();
        // Without a current layout, the click is not reported at all.
        if (activityResults != null) {
            BlockSelectorClick blockRef = this.blockRef;
            AlternativeBlockContent alternativeContent = blockRef.paginatedBlock.block.getAlternativeContent();
            if (alternativeContent != null) {
                // selectorIndex is the lookup key into concurrentBlocks, so it must address an
                // existing entry.
                blockVar = (ConcurrentBlock) alternativeContent.concurrentBlocks.get(blockRef.selectorIndex);
            } else {
                blockVar = null;
            }
            // A block without alternative content, or a null entry, skips the report.
            if (blockVar != null) {
                zalraTiaViewModel.taggingPlan.reportBlockSelectorClick(
                        activityResults,
                        blockRef.paginatedBlock.block,
                        blockVar
                );
            }
        }
        return Unit.INSTANCE;
    }
}
