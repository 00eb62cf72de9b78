package form3;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.item.field.NewsletterCheckBoxField;

import java.util.Collection;
import java.util.List;

public final class NewsletterCheckBoxBuilder extends FormFieldBuilder {
    public final String filter = "";
    public List items;

    public NewsletterCheckBoxBuilder() {
        // Starts as EmptyList.INSTANCE until the caller assigns a list.
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public final FormItem build() {
        String label = this.label;
        boolean required = this.required;
        String description = this.description;
        List newsletters;
        // With a non-empty filter, the filter is added to the list. Otherwise items are passed
        // unchanged.
        if (this.filter.length() == 0) {
            newsletters = this.items;
        } else {
            newsletters = CollectionsKt.plus((Collection) this.items, (Object) this.filter);
        }
        // No field is validated here, so this build never throws FormDslErrorException.
        return new NewsletterCheckBoxField(label, required, description, null, false, false, newsletters);
    }
}
