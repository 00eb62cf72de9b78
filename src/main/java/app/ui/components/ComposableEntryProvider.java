/*
 * Single shared TemplateFactoryProvider whose two factory methods each wrap object creation in
 * replace groups on the composer. createStyle returns a ComposableSwitchFactory with variant 0,
 * whose handle yields an IncentiveStyle, and createLayout returns a ComponentStyles built with 27.
 */
package app.ui.components;

import app.dimens.ComposableResult;
import app.template.TemplateFactoryProvider;
import app.theme.ComponentStyles;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;


public final class ComposableEntryProvider implements TemplateFactoryProvider {
    /**
     * The class holds no fields, so one shared instance is enough.
     */
    public static final ComposableEntryProvider INSTANCE = new ComposableEntryProvider();

    @Override
    public final ComposableResult createStyle(Composer composer) {
        // The composer must be a ComposerImpl, or this cast throws ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1255598298);
        boolean localProvider = ComposerKt.isTraceInProgress();
        ComposableSwitchFactory switchFactory = new ComposableSwitchFactory(0);
        composerImpl.endReplaceGroup();
        return switchFactory;
    }

    @Override
    public final ComponentStyles createLayout(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(732472287);
        boolean localProvider = ComposerKt.isTraceInProgress();
        // The inner group nests inside the outer one, so the two endReplaceGroup calls below close
        // the inner group first and then the outer one.
        composerImpl.startReplaceGroup(1550381442);
        ComponentStyles componentStyles = new ComponentStyles(27);
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return componentStyles;
    }
}
