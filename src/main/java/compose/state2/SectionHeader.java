/*
 * Draws a section header from a title, modifier, color, text style and a Function1 click handler
 * inside a restart group. It builds change flags for the inputs and skips the body when all of
 * them are unchanged. Otherwise it resolves defaults and passes a style lambda, a color lambda and
 * a remembered content lambda to h_2.e. After the group ends, it registers a SectionHeaderInvoker
 * holding the resolved values, so the same call can be replayed.
 */
package compose.state2;



import Vv.h_2;


import kotlin.jvm.functions.Function1;


import app.atom.p0_2;
import app.atom.q_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * Composable section header; fills in the default color, text style and modifier when they are not given.
 */
public abstract class SectionHeader {

    public static final void showSectionHeader(String title, Modifier modifier, long color, TextStyle textStyle, Function1 onClick, Composer composer, int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-1460448845);
        int changed;
        // Bits 1 and 2 describe the title: 4 when the composer reports it changed, 2 when it did
        // not. If the caller already set either bit, its value is kept.
        if ((i & 6) == 0) {
            changed = (startRestartGroup.changed(title) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        int i2 = changed | 48;
        if ((i & 384) == 0) {
            i2 = changed | 176;
        }
        if ((i & 3072) == 0) {
            i2 |= 1024;
        }
        TextStyle resolvedTextStyle;
        // Example with i = 0, an unchanged title and the same onClick instance: the flags are 2 |
        // 176 | 1024 | 8192 = 9394, and 9394 & 9363 = 9362, so the body is skipped. A changed
        // title gives 4 instead of 2, producing 9360 and running the body. Because bit 0 is inside
        // the mask, a call with bit 0 set never skips.
        if ((((i & 24576) == 0 ? i2 | (startRestartGroup.changedInstance(onClick) ? 16384 : 8192) : i2) & 9363) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            resolvedTextStyle = textStyle;
        } else {
            startRestartGroup.startDefaults();
            // With bit 0 set and B() false, the caller's color, style and modifier are kept;
            // otherwise color and style come from the locals and modifier becomes Modifier.Companion.
            if ((i & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                resolvedTextStyle = textStyle;
            } else {
                color = ((Color) startRestartGroup.consume(q_2.a)).a;
                resolvedTextStyle = (TextStyle) startRestartGroup.consume(p0_2.a);
                modifier = Modifier.Companion;
            }
            startRestartGroup.endDefaults();
            boolean composables = ComposerKt.isTraceInProgress();
            // ANIMATION_SPEC is read on every run that does not skip, and the Boolean is handed to
            // BasicButtonLambda along with the title, modifier and onClick.
            boolean booleanValue = (Boolean) startRestartGroup.consume(AnimationDefaults.ANIMATION_SPEC);
            h_2.e(new IndexedStateLambda(resolvedTextStyle, 0), new SpacerLambda(color), ComposableLambdaKt.rememberComposableLambda(602639473, true, new BasicButtonLambda(modifier, title, booleanValue, onClick), startRestartGroup, 54), startRestartGroup, 24576);
        }
        Modifier finalModifier = modifier;
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The invoker captures the modifier, color and style as they stand after default
            // resolution, together with the caller's original i.
            endRestartGroup.updateScope(new SectionHeaderInvoker(title, finalModifier, color, resolvedTextStyle, onClick, i));
        }
    }
}
