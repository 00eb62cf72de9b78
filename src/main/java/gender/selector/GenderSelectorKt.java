/*
 * Composable that draws an icon button. Its accessibility label is one of two strings picked by
 * enabled, a click runs content, and IconButtonContent draws the icon from size and enabled. The
 * composable skips when no argument changed and keeps its label and click callbacks in the
 * composer's remembered slots. It also registers GenderSelectorLambda, so a later recomposition
 * calls it again with the same arguments.
 */
package gender.selector;


import androidx.compose.ui.semantics.SemanticsModifierKt;
import app.atom.IconButtonComponents;
import app.epg.grid.NullableActionWrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.compose.StepCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class GenderSelectorKt {
    static {
        // Reads the field so that its class is initialised together with this one.
        Dp.Companion preloaded = Dp.Companion;
    }

    public static final void renderGenderSelector(boolean enabled, Modifier modifier, float size, Function0 content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-41094175);
        // Bit flags telling which arguments changed since the last composition.
        int dirty = (composerImpl.changed(enabled) ? 4 : 2) | changed | (composerImpl.changed(modifier) ? 32 : 16)
                | (composerImpl.changed(size) ? 256 : 128) | (composerImpl.changedInstance(content) ? 2048 : 1024);
        // The group is skipped only when every argument reported "same" (bits 2, 16, 128 and 1024,
        // totalling 1170) and bit 0 is clear. For example, a changed enabled contributes 4 instead
        // of 2, so the masked value is 1168 and the body runs, assuming changed adds none of these
        // bits.
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean localProvider = ComposerKt.isTraceInProgress();
            String str = StringResources_androidKt.stringResource(enabled ? 2132018558 : 2132018559, composerImpl, 0);

            boolean changed2 = composerImpl.changed(str);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The label callback is rebuilt only when the string differs or the slot holds the
            // Composer.Companion.getEmpty() marker; otherwise the cached one is reused.
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new StepCallback(str, 8);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Modifier labelledModifier = SemanticsModifierKt.semantics(modifier, false, (Function1) rememberedValue);
            // The mask 7168 covers content's three bits; the result equals 2048 only when
            // changedInstance reported a new content, in which case the click wrapper is rebuilt.
            boolean contentChanged = (dirty & 7168) == 2048;
            // Remembered values are read from slots in call order, so this read must stay after
            // the label's read on every composition.
            Object onClick = composerImpl.rememberedValue();
            if (contentChanged || onClick == empty) {
                onClick = new NullableActionWrapper(12, content);
                composerImpl.updateRememberedValue(onClick);
            }
            // The trailing 12 (binary 1100) marks the third and fourth arguments as defaulted, so
            // the callee uses its own values for them.
            IconButtonComponents.IconButton((Function0) onClick, labelledModifier, false, null,
                    ComposableLambdaKt.rememberComposableLambda(-1853317298, true, new IconButtonContent(size, enabled), composerImpl, 54),
                    composerImpl, 24576, 12);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new GenderSelectorLambda(enabled, modifier, size, content, changed));
        }
    }
}
