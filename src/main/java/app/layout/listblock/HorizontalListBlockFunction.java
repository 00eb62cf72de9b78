/*
 * Function2 that binds one BlockScope through HorizontalListBlockFactory.bind with the composer it
 * is called with, using the captured index as the changed value and ignoring changedObj.
 */
package app.layout.listblock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.block.BlockScope;

import com.obnomex.tornado.compose.block.list.HorizontalListBlockFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HorizontalListBlockFunction implements Function2 {
    public final int kind;
    public final HorizontalListBlockFactory factory;
    public final BlockScope block;
    public final int index;

    /**
     * kind only picks a switch branch in invoke.
     */
    public HorizontalListBlockFunction(HorizontalListBlockFactory factory, BlockScope block, int index, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.block = block;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changedObj) {
        // Both kinds bind the block the same way.
        switch (kind) {
            case 0:
                // Bit 0 is set on index first, e.g. index 4 becomes 5 while index 5 stays 5.
                this.factory.bind(this.block, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                break;
            default:
                this.factory.bind(this.block, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
