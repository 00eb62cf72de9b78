/*
 * Groups built items into a LinearFormItemGroup with a chosen orientation, which is VERTICAL
 * unless changed. addItem configures a fresh FormButtonBuilder through the caller's function and
 * stores its built item right away. build checks nothing, so an empty group is allowed.
 */
package form3;

import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.FormItemGroupOrientation;
import com.obnomex.feature.form.domain.model.LinearFormItemGroup;

import java.util.ArrayList;

public final class LinearFormItemGroupBuilder extends FormItemBuilder {
    public final ArrayList items = new ArrayList();
    public FormItemGroupOrientation orientation = FormItemGroupOrientation.VERTICAL;

    @Override
    public final FormItem build() {
        return new LinearFormItemGroup(this.items, this.orientation, null);
    }

    public final void addItem(kotlin.jvm.functions.Function1 init) {
        FormButtonBuilder formButtonBuilder = new FormButtonBuilder();
        init.invoke(formButtonBuilder);
        this.items.add(formButtonBuilder.build());
    }
}
