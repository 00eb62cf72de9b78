/*
 * Builds a table from each ProfileGender constant's ordinal to a fixed case number (FEMALE 1, MALE
 * 2, UNKNOWN 3), so switches on the enum do not depend on the order the constants are declared in.
 */
package account.gender;

import com.obnomex.component.account.domain.profile.ProfileGender;

abstract public class ProfileGenderSwitchMap {
    public static final int[] $SwitchMap$com$obnomex$component$account$domain$profile$ProfileGender;

    static {
        int[] mapping = new int[ProfileGender.values().length];
        // If a constant is absent at run time, its lookup throws NoSuchFieldError; that entry is
        // skipped and its slot stays 0, while the other entries are still filled.
        try {
            mapping[ProfileGender.FEMALE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ProfileGender.MALE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ProfileGender.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$obnomex$component$account$domain$profile$ProfileGender = mapping;
    }
}
