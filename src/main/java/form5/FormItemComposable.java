package form5;

import kotlin.Unit;

import T.f0_2;
import T.o0_2;
import T.q0_2;
import T.v_2;

import app.ui.compose.CheckboxWithText;
import app.ui.compose.SwitchWithText;

import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.item.field.ToggleFormItem;

import formfield.BooleanFormField;

import app.account.storage.Composables;

/**
 * One class for four composables chosen by kind. 0 wraps kind 1 in a themed surface, 1 draws a
 * checkbox, 2 wraps kind 3, and any other kind draws a switch.
 */
public final class FormItemComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final FormItem formItem;
    public final kotlin.jvm.functions.Function1 onValueChange;

    public FormItemComposable(FormItem formItem, kotlin.jvm.functions.Function1 onValueChange, int kind) {
        this.kind = kind;
        this.formItem = formItem;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        int kind = this.kind;
        f0_2 empty = T.m_2.a;
        Unit unit = Unit.INSTANCE;
        kotlin.jvm.functions.Function1 onValueChange = this.onValueChange;
        FormItem formItem = this.formItem;
        switch (kind) {
            case 0: {
                T.n_2 composer = (T.n_2) object;
                // (changed & 3) == 2 means no input changed under the Compose changed-bit
                // convention, so drawing can be skipped.
                if ((((Integer) changed).intValue() & 3) == 2 && ((T.o_2) composer).D()) {
                    ((T.o_2) composer).T();
                    break;
                }
                q0_2 traceKey = T.q_2.a;
                Composables.themedSurface(null, null, b0.c_2.d(-1754509058, new FormItemComposable(formItem, onValueChange, 1), composer), composer, 384, 3);
                break;
            }
            case 1: {
                T.n_2 composer = (T.n_2) object;
                T.o_2 composerImpl = (T.o_2) composer;
                if ((((Integer) changed).intValue() & 3) == 2 && composerImpl.D()) {
                    composerImpl.T();
                    break;
                }
                q0_2 traceKey = T.q_2.a;
                Object state = composerImpl.O();
                if (state == empty) {
                    // formItem must be a BooleanFormField here or the cast throws. The state
                    // starts from its value, or from its default when the value is null, and is
                    // built only when the read slot equals empty.
                    BooleanFormField field = (BooleanFormField) formItem;
                    Boolean value = field.getValue();
                    state = v_2.C(value != null ? value.booleanValue() : field.getDefaultValue(), f0_2.f);
                    composerImpl.j0(state);
                }
                o0_2 checkedState = (o0_2) state;
                String title = ((BooleanFormField) formItem).getTitle();
                boolean checked = (Boolean) checkedState.getValue();
                boolean inputsChanged = composerImpl.h(formItem) | composerImpl.f(onValueChange);
                Object onCheckedChange = composerImpl.O();
                // A new change handler is built only when formItem or onValueChange changed, or
                // when none was stored yet.
                if (inputsChanged || onCheckedChange == empty) {
                    onCheckedChange = new ContentLambda(formItem, onValueChange, checkedState);
                    composerImpl.j0(onCheckedChange);
                }
                CheckboxWithText.drawCheckboxWithText(title, checked, (kotlin.jvm.functions.Function1) onCheckedChange, null, false, composerImpl, 0);
                break;
            }
            case 2: {
                T.n_2 composer = (T.n_2) object;
                if ((((Integer) changed).intValue() & 3) == 2 && ((T.o_2) composer).D()) {
                    ((T.o_2) composer).T();
                    break;
                }
                q0_2 traceKey = T.q_2.a;
                Composables.themedSurface(null, null, b0.c_2.d(-1617928836, new FormItemComposable(formItem, onValueChange, 3), composer), composer, 384, 3);
                break;
            }
            default: {
                T.n_2 composer = (T.n_2) object;
                T.o_2 composerImpl = (T.o_2) composer;
                if ((((Integer) changed).intValue() & 3) == 2 && composerImpl.D()) {
                    composerImpl.T();
                    break;
                }
                q0_2 traceKey = T.q_2.a;
                Object state = composerImpl.O();
                if (state == empty) {
                    // Same as the checkbox branch, except formItem must be a ToggleFormItem.
                    ToggleFormItem item = (ToggleFormItem) formItem;
                    Boolean value = item.getValue();
                    state = v_2.C(value != null ? value.booleanValue() : item.getDefaultValue(), f0_2.f);
                    composerImpl.j0(state);
                }
                o0_2 checkedState = (o0_2) state;
                ToggleFormItem item = (ToggleFormItem) formItem;
                String title = item.getTitle();
                boolean checked = (Boolean) checkedState.getValue();
                String description = item.getDescription();
                boolean inputsChanged = composerImpl.h(formItem) | composerImpl.f(onValueChange);
                Object onCheckedChange = composerImpl.O();
                if (inputsChanged || onCheckedChange == empty) {
                    onCheckedChange = new ContentLambda(formItem, checkedState, onValueChange);
                    composerImpl.j0(onCheckedChange);
                }
                SwitchWithText.drawSwitchWithText(checked, (kotlin.jvm.functions.Function1) onCheckedChange, null, false, null, title, null, description, false, composerImpl, 0, 700);
                break;
            }
        }
        return unit;
    }
}
