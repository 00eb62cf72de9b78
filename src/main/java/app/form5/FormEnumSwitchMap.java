/*
 * Precomputes tables that map enum ordinals to case numbers starting at 1, for switches over
 * FormProfileStore and ProfileGender. Each entry sits in a try that ignores NoSuchFieldError, so a
 * constant missing at run time leaves its slot at 0.
 */
package app.form5;

import com.obnomex.component.account.domain.profile.ProfileGender;
import com.obnomex.feature.form.domain.model.item.field.profile.FormGender;
import com.obnomex.feature.form.domain.model.item.field.profile.FormProfileStore;

public abstract class FormEnumSwitchMap {
    /**
     * Holds the ProfileGender table: FEMALE 1, MALE 2, UNKNOWN 3, and 0 for any other ordinal.
     */
    public static final int[] formGenderSwitchMap;
    /**
     * PROFILE maps to 1 and DATA to 2.
     */
    public static final int[] profileStoreSwitchMap;

    static {
        int[] iArr = new int[FormProfileStore.values().length];
        try {
            iArr[FormProfileStore.PROFILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FormProfileStore.DATA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        profileStoreSwitchMap = iArr;
        // Indexes are the FormGender ordinals.
        int[] iArr2 = new int[FormGender.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FormGender gender = FormGender.FEMALE;
            iArr2[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            FormGender gender = FormGender.FEMALE;
            iArr2[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // The array is sized from the enum's current length, so an ordinal with no case reads 0,
        // the switch's default.
        int[] iArr3 = new int[ProfileGender.values().length];
        try {
            iArr3[ProfileGender.FEMALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[ProfileGender.MALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[ProfileGender.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        formGenderSwitchMap = iArr3;
    }
}
