package app.deeplink.ui;

import kotlin.Unit;

import T.o_2;
import T.q0_2;
import T.q_2;

import kotlin.jvm.functions.Function2;

/**
 * Wraps a two-argument content function. Both kinds run the same body, and the wrapped content
 * always receives 0 as its second argument, not the incoming flags.
 */
public final class WrappedLambda implements Function2 {
    public final int kind;
    public final Function2 content;

    public WrappedLambda(int kind, Function2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.n_2 composer = (T.n_2) obj;
        switch (this.kind) {
            case 0:
                // The second argument must be an Integer, or this cast throws ClassCastException.
                // Only its low two bits are tested here.
                int intValue = ((Integer) obj2).intValue();
                // Skip the group when nothing changed and the composer allows skipping.
                if ((intValue & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        return Unit.INSTANCE;
                    }
                }
                q0_2 composeLocalProvider = q_2.a;
                this.content.invoke(composer, 0);
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    o_2 composerImpl2 = (o_2) composer;
                    if (composerImpl2.D()) {
                        composerImpl2.T();
                        return Unit.INSTANCE;
                    }
                }
                q0_2 composeLocalProvider2 = q_2.a;
                this.content.invoke(composer, 0);
                return Unit.INSTANCE;
        }
    }
}
