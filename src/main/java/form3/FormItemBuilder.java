/*
 * Abstract base whose subclasses each turn their settings into a FormItem.
 */
package form3;

import com.obnomex.feature.form.domain.model.FormItem;

public abstract class FormItemBuilder {
    public abstract FormItem build();
}
