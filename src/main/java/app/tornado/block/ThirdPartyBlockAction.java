package app.tornado.block;

import app.block.BlockScope;

import kotlin.Unit;

import T.v_2;

import com.obnomex.tornado.compose.block.thirdparty.ThirdPartyBlockFactory;

import kotlin.jvm.functions.Function2;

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
        // Both branches run the same code, so every mode value binds the block in the same way.
        switch (this.mode) {
            case 0:
                T.n_2 composer = (T.n_2) obj;
                ((Integer) obj2).getClass();
                // Bit 1 is always set in what goes to O, whatever flags held.
                int updateChangedFlags = v_2.O(this.flags | 1);
                this.factory.bind(this.block, composer, updateChangedFlags);
                break;
            default:
                T.n_2 composer2 = (T.n_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = v_2.O(this.flags | 1);
                this.factory.bind(this.block, composer2, updateChangedFlags2);
                break;

        }
        return Unit.INSTANCE;
    }
}
