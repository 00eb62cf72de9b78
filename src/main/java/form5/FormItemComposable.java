/*
 * Draws a boolean form item in Jetpack Compose, either as a checkbox for a BooleanFormField or as
 * a switch for a ToggleFormItem. The composer invokes each instance with a Composer and an Integer
 * of changed flags, and kind picks the work. Kinds 0 and 2 place a new instance of kind 1 or 3
 * inside Composables.themedSurface, and kinds 1 and 3 draw the control. The drawing kinds keep the
 * checked value in a remembered MutableState seeded from the item. They give the control a
 * remembered ContentLambda built from the item, onValueChange and that state.
 */
package form5;

import kotlin.Unit;


import app.ui.compose.CheckboxWithText;
import app.ui.compose.SwitchWithText;

import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.item.field.ToggleFormItem;

import formfield.BooleanFormField;

import app.account.storage.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class FormItemComposable implements kotlin.jvm.functions.Function2 {
    /**
     * 0 and 2 wrap the checkbox and switch variants, 1 draws the checkbox, and 3 or any other
     * value falls into the switch branch.
     */
    public final int kind;
    public final FormItem formItem;
    /**
     * Passed unchanged to the nested instances and into each ContentLambda; a different callback
     * instance makes the drawing kinds rebuild their remembered ContentLambda.
     */
    public final kotlin.jvm.functions.Function1 onValueChange;

    public FormItemComposable(FormItem formItem, kotlin.jvm.functions.Function1 onValueChange, int kind) {
        this.kind = kind;
        this.formItem = formItem;
        this.onValueChange = onValueChange;
    }

    /**
     * Returns Unit in every branch; object must be a Composer and changed an Integer, or the casts
     * throw ClassCastException.
     */
    @Override
    public final Object invoke(Object object, Object changed) {
        int kind = this.kind;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        kotlin.jvm.functions.Function1 onValueChange = this.onValueChange;
        FormItem formItem = this.formItem;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) object;
                // When the low two bits of changed equal 2 and the composer reports it is
                // skipping, the whole group is skipped and nothing below is composed again.
                if ((((Integer) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
                boolean traceKey = ComposerKt.isTraceInProgress();
                // The kind-1 instance becomes the surface's content through
                // rememberComposableLambda, which remembers it in the composition under the fixed
                // key given as its first argument.
                Composables.themedSurface(null, null, ComposableLambdaKt.rememberComposableLambda(-1754509058, true, new FormItemComposable(formItem, onValueChange, 1), composer, 54), composer, 384, 3);
                break;
            }
            case 1: {
                Composer composer = (Composer) object;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((((Integer) changed).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    break;
                }
                boolean traceKey = ComposerKt.isTraceInProgress();
                // The first rememberedValue read is the checked state's slot and the second is the
                // callback's slot, so these reads must keep this order on every composition.
                Object state = composerImpl.rememberedValue();
                if (state == empty) {
                    BooleanFormField field = (BooleanFormField) formItem;
                    Boolean value = field.getValue();
                    // Seeded only on the first composition, when the slot is still empty. A null
                    // getValue() falls back to getDefaultValue(), so a field with no value and
                    // default true starts checked. Later changes to the field's value do not
                    // reseed the state.
                    state = SnapshotStateKt.mutableStateOf(value != null ? value.booleanValue() : field.getDefaultValue(), SnapshotStateKt.structuralEqualityPolicy());
                    composerImpl.updateRememberedValue(state);
                }
                MutableState checkedState = (MutableState) state;
                String title = ((BooleanFormField) formItem).getTitle();
                boolean checked = (Boolean) checkedState.getValue();
                // The non-short-circuit | runs both checks every time, so each records its input.
                // The callback is rebuilt on the first composition or when either the item
                // instance or onValueChange differs from the previous one.
                boolean inputsChanged = composerImpl.changedInstance(formItem) | composerImpl.changed(onValueChange);
                Object onCheckedChange = composerImpl.rememberedValue();
                if (inputsChanged || onCheckedChange == empty) {
                    onCheckedChange = new ContentLambda(formItem, onValueChange, checkedState);
                    composerImpl.updateRememberedValue(onCheckedChange);
                }
                // checked comes from the remembered state rather than from the field, so the box
                // shows whatever that state currently holds.
                CheckboxWithText.drawCheckboxWithText(title, checked, (kotlin.jvm.functions.Function1) onCheckedChange, null, false, composerImpl, 0);
                break;
            }
            case 2: {
                Composer composer = (Composer) object;
                if ((((Integer) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
                boolean traceKey = ComposerKt.isTraceInProgress();
                Composables.themedSurface(null, null, ComposableLambdaKt.rememberComposableLambda(-1617928836, true, new FormItemComposable(formItem, onValueChange, 3), composer, 54), composer, 384, 3);
                break;
            }
            default: {
                Composer composer = (Composer) object;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((((Integer) changed).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    break;
                }
                boolean traceKey = ComposerKt.isTraceInProgress();
                Object state = composerImpl.rememberedValue();
                // Same seeding as the checkbox branch, but formItem must be a ToggleFormItem here
                // or the cast throws ClassCastException.
                if (state == empty) {
                    ToggleFormItem item = (ToggleFormItem) formItem;
                    Boolean value = item.getValue();
                    state = SnapshotStateKt.mutableStateOf(value != null ? value.booleanValue() : item.getDefaultValue(), SnapshotStateKt.structuralEqualityPolicy());
                    composerImpl.updateRememberedValue(state);
                }
                MutableState checkedState = (MutableState) state;
                ToggleFormItem item = (ToggleFormItem) formItem;
                String title = item.getTitle();
                boolean checked = (Boolean) checkedState.getValue();
                String description = item.getDescription();
                // Same rebuild rule as the checkbox branch; here ContentLambda gets the state
                // before onValueChange, the reverse of the checkbox branch's argument order.
                boolean inputsChanged = composerImpl.changedInstance(formItem) | composerImpl.changed(onValueChange);
                Object onCheckedChange = composerImpl.rememberedValue();
                if (inputsChanged || onCheckedChange == empty) {
                    onCheckedChange = new ContentLambda(formItem, checkedState, onValueChange);
                    composerImpl.updateRememberedValue(onCheckedChange);
                }
                // Besides the remembered checked value and the callback, the switch is given both
                // the item's title and its description.
                SwitchWithText.drawSwitchWithText(checked, (kotlin.jvm.functions.Function1) onCheckedChange, null, false, null, title, null, description, false, composerImpl, 0, 700);
                break;
            }
        }
        return unit;
    }
}
