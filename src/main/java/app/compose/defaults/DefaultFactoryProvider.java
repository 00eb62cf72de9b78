package app.compose.defaults;

import T.n_2;
import T.o_2;
import T.q0_2;
import T.q_2;

import app.compose.calltoaction.ComponentStyleFactory;
import app.ui.square.ComposableDefaults;

/**
 * provide builds a new ComponentStyleFactory(13) on every call. No instance is kept between calls.
 */
public final class DefaultFactoryProvider implements ComposableDefaults {
    public static final DefaultFactoryProvider INSTANCE = new DefaultFactoryProvider();

    public static ComponentStyleFactory provide(n_2 composer) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.Z(1251096020);
        q0_2 composeLocalProvider = q_2.a;
        ComponentStyleFactory componentStyleFactory = new ComponentStyleFactory(13);
        composerImpl.q(false);
        return componentStyleFactory;
    }
}
