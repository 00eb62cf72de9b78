/*
 * Renders the title of a form TextBlockField in two roles picked by classId. Role 0 passes
 * ColorUtils.wrap a remembered composable lambda whose body is a classId 1 copy. Role 1 draws the
 * field's title with its index through TextBlocksKt.textBlockTitle.
 */
package form5;

import kotlin.Unit;

import runtime.Composables;

import app.common.ColorUtils;

import app.textstyle.TextBlocksKt;


import kotlin.jvm.functions.Function2;

import com.obnomex.feature.form.domain.model.item.field.TextBlockField;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TextBlockFieldPreview implements Function2 {
    public final int classId;
    public final TextBlockField field;
    public final int index;

    public TextBlockFieldPreview(TextBlockField textBlockField, int index, int classId) {
        this.classId = classId;
        this.field = textBlockField;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips the group when the low two changed bits are 2, meaning no input changed,
                // and the composer is skipping.
                if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ProvidableCompositionLocal marker = Composables.marker;
                    // The fixed key lets Compose keep the same lambda across recompositions.
                    ColorUtils.wrap(null, null, ComposableLambdaKt.rememberComposableLambda(-1877530882, true, new TextBlockFieldPreview(this.field, this.index, 1), composer, 54), composer, 384, 3);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    ProvidableCompositionLocal marker = Composables.marker;
                    // Only the title and index are passed; the third argument is left null.
                    TextBlocksKt.textBlockTitle(this.field.title, this.index, null, composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
