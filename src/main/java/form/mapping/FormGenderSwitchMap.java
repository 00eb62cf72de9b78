/*
 * Builds a lookup from FormGender ordinal to switch case number, sized from FormGender.values().
 * Each slot is filled inside its own try, so a NoSuchFieldError in one slot leaves the other slots
 * filled.
 */
package form.mapping;

import com.obnomex.feature.form.domain.model.item.field.profile.FormGender;

public abstract class FormGenderSwitchMap {
    public static final int[] $SwitchMap$com$obnomex$feature$form$domain$model$item$field$profile$FormGender;

    static {
        // Unset slots stay 0, which no case number here uses; for example, ordinal 1 maps to 2.
        int[] iArr = new int[FormGender.values().length];
        try {
            FormGender gender = FormGender.FEMALE;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FormGender gender = FormGender.FEMALE;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FormGender gender = FormGender.FEMALE;
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$feature$form$domain$model$item$field$profile$FormGender = iArr;
    }
}
