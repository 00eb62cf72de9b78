/*
 * Renders a form's TextBlockField in Compose through two roles picked by classId. Role 0 passes
 * ColorUtils.wrap a remembered composable lambda whose body is a classId 1 copy carrying the same
 * field, index and callback. Role 1 maps the field's style to a text style from the current theme
 * typography. It builds a modifier from the typography's block spacing and draws the block with
 * TextBlocksKt.textBlock. Both roles skip their body when Compose reports nothing changed.
 */
package form5;

import kotlin.Unit;

import runtime.Composables;

import app.common.ColorUtils;


import app.form2.FormContainerViewCallback;

import app.textstyle.TextBlocksKt;

import typography.TypographyScale;

import design.TornadoThemeProvider;

import app.ui.text.TornadoTextStyle;



import kotlin.jvm.functions.Function2;

import locals.ThemeKey;

import com.obnomex.feature.form.domain.model.item.field.TextBlockField;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

public final class TextBlockFieldContent implements Function2 {
    public final int classId;
    public final TextBlockField field;
    public final int index;
    public final FormContainerViewCallback callback;

    /**
     * classId chooses the branch of invoke; field, index and callback pass unchanged to the nested
     * copy and to textBlock.
     */
    public TextBlockFieldContent(TextBlockField textBlockField, int index, FormContainerViewCallback formContainerViewCallback, int classId) {
        this.classId = classId;
        this.field = textBlockField;
        this.index = index;
        this.callback = formContainerViewCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TornadoTextStyle tornadoTextStyle;
        int changed;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                changed = ((Integer) obj2).intValue();
                // The low two bits of changed equal to 2 mean no parameter changed; when the
                // composer is also skipping, the whole group is skipped.
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ProvidableCompositionLocal marker = Composables.marker;
                    // rememberComposableLambda under its fixed key keeps one lambda across
                    // recompositions, with the classId 1 copy as its body.
                    ColorUtils.wrap(null, null, ComposableLambdaKt.rememberComposableLambda(2080826595, true, new TextBlockFieldContent(this.field, this.index, this.callback, 1), composer, 54), composer, 384, 3);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                changed = ((Integer) obj2).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    ProvidableCompositionLocal marker = Composables.marker;
                    TextBlockField textBlockField = this.field;
                    // Style ordinal 0 uses bodyStyle, 1 headlineStyle and 2 footnoteStyle; any
                    // other ordinal throws NoWhenBranchMatchedException.
                    int ordinal = textBlockField.style.ordinal();
                    // Each branch opens its own replace group with a distinct key, so changing the
                    // style between recompositions swaps the group instead of reusing mismatched
                    // slots.
                    if (ordinal == 0) {
                        ((ComposerImpl) composer2).startReplaceGroup(-1780396781);
                        tornadoTextStyle = ((TypographyScale) ((TornadoThemeProvider) ((ComposerImpl) composer2).consume(ThemeKey.LOCAL)).getTheme().typography).resolve(composer2).bodyStyle;
                        ((ComposerImpl) composer2).endReplaceGroup();
                    } else if (ordinal == 1) {
                        ((ComposerImpl) composer2).startReplaceGroup(-1780392976);
                        tornadoTextStyle = ((TypographyScale) ((TornadoThemeProvider) ((ComposerImpl) composer2).consume(ThemeKey.LOCAL)).getTheme().typography).resolve(composer2).headlineStyle;
                        ((ComposerImpl) composer2).endReplaceGroup();
                    } else {
                        if (ordinal != 2) {
                            ((ComposerImpl) composer2).startReplaceGroup(-1780400516); ((ComposerImpl) composer2).endReplaceGroup(); throw new kotlin.NoWhenBranchMatchedException();
                        }
                        ((ComposerImpl) composer2).startReplaceGroup(-1780389099);
                        tornadoTextStyle = ((TypographyScale) ((TornadoThemeProvider) ((ComposerImpl) composer2).consume(ThemeKey.LOCAL)).getTheme().typography).resolve(composer2).footnoteStyle;
                        ((ComposerImpl) composer2).endReplaceGroup();
                    }
                    CompositionLocal themeLocal = ThemeKey.LOCAL;
                    // blockSpacing is read from the same theme typography and goes into the
                    // modifier passed to textBlock.
                    float spacing = ((TypographyScale) ((TornadoThemeProvider) ((ComposerImpl) composer2).consume(themeLocal)).getTheme().typography).resolve(composer2).blockSpacing;
                    Modifier modifier = androidx.compose.foundation.layout.a_2.o(Modifier.Companion, 0.0f, spacing, 1);
                    // The resolved style and the modifier are the only values computed here;
                    // field, index and callback reach textBlock as stored.
                    TextBlocksKt.textBlock(textBlockField, this.index, tornadoTextStyle, modifier, this.callback, composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
