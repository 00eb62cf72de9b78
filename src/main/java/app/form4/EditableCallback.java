/*
 * Copies a form text field's current text into a value editor each time it is invoked as a
 * one-argument function. The argument is ignored, and both branches of the classId switch perform
 * the same update.
 */
package app.form4;

import com.obnomex.tornado.tv.molecule.FormEditText;

import feature.form.editors.ValueFieldEditor;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class EditableCallback implements Function1 {
    public final int classId;
    public final ValueFieldEditor editor;
    public final FormEditText listener;

    public EditableCallback(ValueFieldEditor tableEvents, FormEditText filter, int classId) {

        this.classId = classId;
        this.editor = tableEvents;
        this.listener = filter;
    }

    @Override
    public final Object invoke(Object p0) {

        switch (classId) {
            case 0:

                editor.updateValue(listener.getText());
                return Unit.INSTANCE;
            default:
                editor.updateValue(listener.getText());
                return Unit.INSTANCE;
        }
    }
}
