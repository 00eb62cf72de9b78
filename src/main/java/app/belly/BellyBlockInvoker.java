/*
 * Adapts a BellyBlockFactory to a two-argument Compose content function. When invoked with a
 * Composer, it renders the stored BlockScope through the factory and returns Unit. The flags are
 * re-encoded on each call, so the same object can be invoked again on recomposition.
 */
package app.belly;

import kotlin.Unit;


import com.obnomex.tornado.compose.block.belly.BellyBlockFactory;

import app.block.BlockScope;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BellyBlockInvoker implements Function2 {
    public final int mode;
    public final BellyBlockFactory factory;
    public final BlockScope model;
    public final int flags;

    public BellyBlockInvoker(BellyBlockFactory factory, BlockScope model, int flags, int mode) {
        this.mode = mode;
        this.factory = factory;
        this.model = model;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int value;
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Every mode value, including zero, takes the same path. The stored flags get their lowest
        // bit set before updateChangedFlags, so flags 4 becomes 5.
        switch (this.mode) {
            case 0:
                value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                this.factory.render(this.model, composer, value);
                break;
            default:
                value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                this.factory.render(this.model, composer, value);
                break;
        }
        return Unit.INSTANCE;
    }
}
