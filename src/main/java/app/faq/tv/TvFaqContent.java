/*
 * Composable that collects the view model's uiState as Compose state and passes it to a
 * FaqSectionContent lambda shown through ColorUtils.show. It runs inside a restart group, so the
 * runtime can skip it or run it again. When the group ends, a ComposeLambda holding the same
 * arguments is registered to recompose it.
 */
package app.faq.tv;

import app.common.ColorUtils;
import app.layout.ComposeLambda;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import com.obnomex.feature.faq.presentation.tv.TvFaqViewModel;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class TvFaqContent {
    public static final void TvFaqContent(final TvFaqViewModel viewModel, Modifier modifier, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1190384471);
        // With an unchanged view model the masked value is 18 unless bit 0 of i is set; with a
        // changed one it is 18 only if i has bit 1 set and bit 0 clear.
        if ((((composerImpl.changedInstance(viewModel) ? 4 : 2) | i | 48) & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean composeLocalProvider = ComposerKt.isTraceInProgress();
            MutableState collectAsState = SnapshotStateKt.collectAsState(viewModel.uiState, null, composerImpl, 0, 1);
            ColorUtils.show(null, null, ComposableLambdaKt.rememberComposableLambda(1946780378, true, new FaqSectionContent(collectAsState, 0), composerImpl, 54), composerImpl, 384, 3);
            // The modifier is replaced with Modifier.Companion after rendering, and that value is
            // what the restart lambda captures.
            modifier = Modifier.Companion;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeLambda(viewModel, modifier, i, 3));
        }
    }
}
