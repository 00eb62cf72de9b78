/*
 * Composable factory that returns a new ComponentStyles on each call, wrapping the work in a
 * replace group so the composer tracks it as one unit.
 */
package app.compose;


import app.dimens.ComposableResult;
import factory.api.ComposableFactory;
import app.theme.ComponentStyles;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

public final class ComposeFactory implements ComposableFactory {
    public static final ComposeFactory INSTANCE = new ComposeFactory();
    @Override
    public final ComposableResult create(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The group key is a fixed constant, and startReplaceGroup must stay paired with
        // endReplaceGroup or the composer's group stack goes out of balance.
        composerImpl.startReplaceGroup(1450152562);
        boolean ignoredLocal = ComposerKt.isTraceInProgress();
        ComponentStyles componentStyles = new ComponentStyles(21);
        composerImpl.endReplaceGroup();
        return componentStyles;
    }
}
