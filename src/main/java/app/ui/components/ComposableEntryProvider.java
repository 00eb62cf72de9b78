package app.ui.components;

import app.dimens.ComposableResult;
import app.template.TemplateFactoryProvider;
import app.theme.ComponentStyles;

import T.n_2;
import T.o_2;
import T.q0_2;
import T.q_2;

public final class ComposableEntryProvider implements TemplateFactoryProvider {
    /**
     * Shared stateless instance; both methods build a new object on every call.
     */
    public static final ComposableEntryProvider INSTANCE = new ComposableEntryProvider();

    @Override
    public final ComposableResult createStyle(n_2 composer) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.Z(1255598298);
        q0_2 localProvider = q_2.a;
        // Variant 0 makes the factory's handle() return the IncentiveStyle branch.
        ComposableSwitchFactory switchFactory = new ComposableSwitchFactory(0);
        composerImpl.q(false);
        return switchFactory;
    }

    @Override
    public final ComponentStyles createLayout(n_2 composer) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.Z(732472287);
        q0_2 localProvider = q_2.a;
        // This nested Z is closed by the first q(false), and the outer one by the second.
        composerImpl.Z(1550381442);
        ComponentStyles componentStyles = new ComponentStyles(27);
        composerImpl.q(false);
        composerImpl.q(false);
        return componentStyles;
    }
}
