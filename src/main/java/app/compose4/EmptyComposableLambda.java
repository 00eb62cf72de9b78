package app.compose4;

import T.q0_2;

public final class EmptyComposableLambda implements kotlin.jvm.functions.Function2 {
    public static final EmptyComposableLambda INSTANCE = new EmptyComposableLambda();

    /**
     * The first argument must be both a T.n_2 and a T.o_2, and the second a Number, or the casts
     * throw.
     */
    @Override
    public final Object invoke(Object changer, Object invalid) {
        T.n_2 c = (T.n_2) changer;
        ((Number) invalid).intValue();
        T.o_2 composer = (T.o_2) c;
        composer.Z(1484371632);
        q0_2 composeLocalProvider = T.q_2.a;
        composer.q(false);
        return null;
    }
}
