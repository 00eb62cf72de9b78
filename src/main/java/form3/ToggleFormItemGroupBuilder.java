/*
 * Pairs a NewsletterToggleField with a list of items in a ToggleFormItemGroup. The toggle must be
 * set, and a null toggle throws FormDslErrorException through rethrow. The class has no add
 * method, so items go in through the public final list, and an empty list is accepted.
 */
package form3;

import com.obnomex.feature.form.data.FormDslErrorException;
import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.ToggleFormItemGroup;
import com.obnomex.feature.form.domain.model.item.field.NewsletterToggleField;

import java.util.ArrayList;

public final class ToggleFormItemGroupBuilder extends FormItemBuilder {
    public final ArrayList items = new ArrayList();
    public NewsletterToggleField toggle;

    @Override
    public final FormItem build() {
        try {
            NewsletterToggleField newsletterToggleField = this.toggle;
            if (newsletterToggleField != null) {
                return new ToggleFormItemGroup(newsletterToggleField, this.items);
            }
            throw new FormDslErrorException(ToggleFormItemGroupBuilder.class.getSimpleName(), "A required parameter of the builder has not been set");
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
