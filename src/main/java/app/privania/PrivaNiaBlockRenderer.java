/*
 * Function2 that binds stored block params through the factory when a composer invokes it. The
 * Integer second argument is unboxed and then ignored. The stored int field unused, with bit 0 set
 * and passed through updateChangedFlags, becomes the changed flags for bind.
 */
package app.privania;

import app.block.BlockScope;

import kotlin.Unit;


import com.obnomex.tornado.compose.block.privania.PrivaNiaBlockFactory;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PrivaNiaBlockRenderer implements Function2 {
    public final int kind;

    public final PrivaNiaBlockFactory factory;
    public final BlockScope params;
    /**
     * Used by invoke as the base changed flags for factory.bind.
     */
    public final int unused;

    public PrivaNiaBlockRenderer(PrivaNiaBlockFactory factory, BlockScope params, int unused, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.params = params;
        this.unused = unused;
    }

    @Override
    public Object invoke(Object composer, Object block) {
        int baseCase = kind;

        Composer resolved = (Composer) composer;
        ((Integer) block).intValue();
        // Both cases make the same bind call with the same flags, so kind does not change what
        // runs here.
        switch (baseCase) {
            case 0: {
                int flag0 = RecomposeScopeImplKt.updateChangedFlags(unused | 1);
                factory.bind(params, resolved, flag0);
                break;
            }
            default: {
                int flag1 = RecomposeScopeImplKt.updateChangedFlags(unused | 1);
                factory.bind(params, resolved, flag1);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
