/*
 * Adapts a ThirdPartyBlockFactory call into a Kotlin two-argument function. Given a Composer and
 * an Integer, invoke binds the stored BlockScope through the stored factory and returns Unit. All
 * four fields are fixed at construction.
 */
package app.tornado.block;

import app.block.BlockScope;

import kotlin.Unit;


import com.obnomex.tornado.compose.block.thirdparty.ThirdPartyBlockFactory;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThirdPartyBlockAction implements Function2 {
    public final int mode;
    public final ThirdPartyBlockFactory factory;
    public final BlockScope block;
    public final int flags;

    public ThirdPartyBlockAction(ThirdPartyBlockFactory factory, BlockScope block, int flags, int mode) {
        this.mode = mode;
        this.factory = factory;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 and every other mode run the identical bind call, so mode never changes the
        // outcome.
        switch (this.mode) {
            case 0:
                // The second argument must be a non-null Integer, or the cast or getClass throws;
                // its value is otherwise unused.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // flags | 1 sets the lowest bit before updateChangedFlags, so flags 4 becomes 5.
                this.factory.bind(this.block, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.factory.bind(this.block, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;

        }
        return Unit.INSTANCE;
    }
}
