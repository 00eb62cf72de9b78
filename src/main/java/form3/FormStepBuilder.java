/*
 * Gathers one step's title, description and built items for FormBuilder.addStep, which assigns
 * index afterwards. Each add method configures a fresh sub-builder through the caller's function
 * and builds it at once, so a builder error comes out of the add call itself.
 */
package form3;

import java.util.ArrayList;

public final class FormStepBuilder {
    public final ArrayList items = new ArrayList();
    public int index = -1;
    public String title;
    public String description;

    public final void addItem(kotlin.jvm.functions.Function1 init) {
        FormButtonBuilder formButtonBuilder = new FormButtonBuilder();
        init.invoke(formButtonBuilder);
        this.items.add(((FormItemBuilder) formButtonBuilder).build());
    }

    public final void addTextField(kotlin.jvm.functions.Function1 init) {
        TextInputProfileBuilder textInputProfileBuilder = new TextInputProfileBuilder();
        init.invoke(textInputProfileBuilder);
        this.items.add(textInputProfileBuilder.build());
    }
}
