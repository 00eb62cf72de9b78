package app.textstyle;

import app.atom.DefaultLocalHolder;

import T.o_2;
import T.q0_2;
import T.q_2;

import kotlin.jvm.functions.Function2;

import app.graphics2.D_2;

/**
 * Holds no state, so one shared INSTANCE serves all calls. It returns the long read from
 * defaultLocalProvider, wrapped in a new object.
 */
public final class ContentColorLambda implements Function2 {

    public static final ContentColorLambda INSTANCE = new ContentColorLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        T.n_2 composerArg = (T.n_2) composer;
        ((Number) changed).intValue();
        o_2 composerImpl = (o_2) composerArg;
        composerImpl.Z(1196076769);
        q0_2 marker = q_2.a;
        long color = ((D_2) composerImpl.k(DefaultLocalHolder.defaultLocalProvider)).a;
        composerImpl.q(false);
        return new D_2(color);
    }
}
