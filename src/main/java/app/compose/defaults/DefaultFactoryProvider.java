/*
 * Supplies a ComponentStyleFactory to composable code: provide opens a Compose replace group,
 * builds a new factory with argument 13, closes the group and returns the factory, so each call
 * yields a fresh instance.
 */
package app.compose.defaults;


import app.compose.calltoaction.ComponentStyleFactory;
import app.ui.square.ComposableDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

public final class DefaultFactoryProvider implements ComposableDefaults {
    public static final DefaultFactoryProvider INSTANCE = new DefaultFactoryProvider();

    public static ComponentStyleFactory provide(Composer composer) {
        // The composer must be a ComposerImpl, or the cast throws ClassCastException;
        // endReplaceGroup has to follow startReplaceGroup before returning so the group stays
        // balanced.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1251096020);
        boolean composeLocalProvider = ComposerKt.isTraceInProgress();
        ComponentStyleFactory componentStyleFactory = new ComponentStyleFactory(13);
        composerImpl.endReplaceGroup();
        return componentStyleFactory;
    }
}
