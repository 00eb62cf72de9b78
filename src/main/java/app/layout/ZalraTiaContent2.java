/*
 * Restart lambda for LayoutScreen: it keeps every argument of one call and, when invoked with a
 * composer, calls LayoutScreen again with the same values. Only flags is changed before the call,
 * and changeCount is passed through as the last argument.
 */
package app.layout;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Unit;

import app.entity.ZalraTiaConfig;
import app.entity.LayoutContent;
import app.ui.components2.TemplateFactories;

import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel;
import com.obnomex.tornado.compose.BlockRenderer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda that re-invokes {@link LayoutScreenKt#LayoutScreen} with the captured arguments.
 */
public final class ZalraTiaContent2 implements kotlin.jvm.functions.Function2 {

    public final ZalraTiaViewModel viewModel;
    public final LayoutContent layoutState;
    public final ZalraTiaConfig itemBinder;
    public final BlockRenderer blockRenderer;
    public final TemplateFactories templateBinder;
    public final Modifier renderOptions;
    public final boolean isEditable;
    public final kotlin.jvm.functions.Function1 onAction;
    public final LazyListState navigator;
    /**
     * Changed-flag bits from the original call; invoke ORs in 1 before passing them on.
     */
    public final int flags;
    /**
     * Passed unchanged as the final LayoutScreen argument.
     */
    public final int changeCount;

    public ZalraTiaContent2(
            ZalraTiaViewModel viewModel,
            LayoutContent layoutState,
            ZalraTiaConfig itemBinder,
            BlockRenderer blockRenderer,
            TemplateFactories templateBinder,
            Modifier renderOptions,
            boolean isEditable,
            kotlin.jvm.functions.Function1 onAction,
            LazyListState navigator,
            int flags,
            int changeCount) {
        this.viewModel = viewModel;
        this.layoutState = layoutState;
        this.itemBinder = itemBinder;
        this.blockRenderer = blockRenderer;
        this.templateBinder = templateBinder;
        this.renderOptions = renderOptions;
        this.isEditable = isEditable;
        this.onAction = onAction;
        this.navigator = navigator;
        this.flags = flags;
        this.changeCount = changeCount;
    }

    @Override
    public Object invoke(Object raw1, Object raw2) {
        // Only the composer from the first argument is read.
        Composer composer = (Composer) raw1;
        // For example, flags of 0x6 becomes 0x7 before updateChangedFlags is applied.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The argument order matches the constructor's, with the composer and the computed flags
        // placed before changeCount.
        LayoutScreenKt.LayoutScreen(
                viewModel,
                layoutState,
                itemBinder,
                blockRenderer,
                templateBinder,
                renderOptions,
                isEditable,
                onAction,
                navigator,
                composer,
                changed,
                changeCount);
        return Unit.INSTANCE;
    }
}
