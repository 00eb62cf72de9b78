/*
 * Builds a TextBlockField from the label and a text style, which is BODY unless changed. Because
 * it extends FormItemBase rather than FormFieldBuilder, it has no required flag or description.
 */
package form3;

import com.obnomex.feature.form.data.FormDslErrorException;
import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.item.field.TextBlockField;
import com.obnomex.feature.form.domain.model.item.field.TextBlockStyle;

public final class TextBlockBuilder extends FormItemBase {
    public TextBlockStyle style = TextBlockStyle.BODY;

    @Override
    public final FormItem build() {
        try {
            // The label must be non-null, since length() is called on it; an empty label throws
            // FormDslErrorException.
            if (this.label.length() != 0) {
                return new TextBlockField(this.label, this.style);
            }
            throw new FormDslErrorException(TextBlockBuilder.class.getSimpleName(), "A title is required to build this FormItem");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Lets the checked FormDslErrorException through without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
