package app.compose;

import T.n_2;
import T.o_2;
import T.q0_2;
import T.q_2;

import app.dimens.ComposableResult;
import factory.api.ComposableFactory;
import app.theme.ComponentStyles;

public final class ComposeFactory implements ComposableFactory {
    /**
     * Holds no state, so one shared INSTANCE serves every caller.
     */
    public static final ComposeFactory INSTANCE = new ComposeFactory();
    @Override
    public final ComposableResult create(n_2 composer) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.Z(1450152562);
        q0_2 ignoredLocal = q_2.a;
        // Every call builds a fresh ComponentStyles(21); nothing is cached between calls.
        ComponentStyles componentStyles = new ComponentStyles(21);
        composerImpl.q(false);
        return componentStyles;
    }
}
