/*
 * Builds a NewsletterToggleField from the inherited label, required flag and description, plus
 * help text, newsletter items and a checked flag, without any validation. build declares the
 * concrete NewsletterToggleField return type, so its result can be assigned to
 * ToggleFormItemGroupBuilder.toggle without a cast.
 */
package form3;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.obnomex.feature.form.domain.model.item.field.NewsletterToggleField;

import java.util.Collection;
import java.util.List;

public final class NewsletterToggleBuilder extends FormFieldBuilder {
    public final String filter = "";
    public boolean checked;
    public String helpText;
    public List items;

    /**
     * Starts with EmptyList.INSTANCE items and checked false until set.
     */
    public NewsletterToggleBuilder() {
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public final NewsletterToggleField build() {
        String label = this.label;
        boolean required = this.required;
        String description = this.description;
        String helpText = this.helpText;
        List newsletters;
        // filter is a final empty string, so this branch always passes items through unchanged;
        // the else branch would append the filter as an extra element.
        if (this.filter.length() == 0) {
            newsletters = this.items;
        } else {
            newsletters = CollectionsKt.plus((Collection) this.items, (Object) this.filter);
        }
        return new NewsletterToggleField(label, required, description, null, helpText, false, false, newsletters, this.checked);
    }
}
