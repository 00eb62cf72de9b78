/*
 * Builds lookup arrays once, at class load, that turn an enum constant's ordinal into a small case
 * number for switches over the profile enums. Each array has one slot per enum constant. Mapped
 * constants get 1, 2 or 3, and any other slot stays 0, which a switch treats as having no matching
 * case. The arrays are public and mutable, so writing into them changes every switch that reads
 * them.
 */
package profiles;

import com.obnomex.feature.profile.data.model.ProfileEntity;
import com.obnomex.feature.profile.domain.model.ProfileGender;
import com.obnomex.feature.profile.domain.model.ProfileType;

// Ordinal lookup tables for switches over the profile enums.
public abstract class ProfileSwitchMaps {
    public static final int[] $SwitchMap$com$obnomex$feature$profile$data$model$ProfileEntity$Type;
    public static final int[] $SwitchMap$com$obnomex$feature$profile$domain$model$ProfileType;
    public static final int[] $SwitchMap$com$obnomex$feature$profile$domain$model$ProfileGender;

    static {
        int[] entityTypeMap = new int[ProfileEntity.Type.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // (which raises NoSuchFieldError) only leaves its slot at 0 instead of failing class
        // loading. For example, if ADULT has ordinal 0, slot 0 becomes 1.
        try {
            entityTypeMap[ProfileEntity.Type.ADULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            entityTypeMap[ProfileEntity.Type.KID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            entityTypeMap[ProfileEntity.Type.HOME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$feature$profile$data$model$ProfileEntity$Type = entityTypeMap;
        int[] profileTypeMap = new int[ProfileType.values().length];
        try {
            // Unlike the other tables, this one fills slots 0, 1 and 2 directly, so cases 1, 2 and
            // 3 follow ProfileType's declaration order; the Companion reads do not change the
            // stored values.
            profileTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProfileType.Companion companion = ProfileType.Companion;
            profileTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProfileType.Companion companion = ProfileType.Companion;
            profileTypeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] entityGenderMap = new int[ProfileEntity.Gender.values().length];
        try {
            entityGenderMap[ProfileEntity.Gender.FEMALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            entityGenderMap[ProfileEntity.Gender.MALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            entityGenderMap[ProfileEntity.Gender.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This field receives profileTypeMap, the table keyed by ProfileType ordinals.
        $SwitchMap$com$obnomex$feature$profile$domain$model$ProfileType = profileTypeMap;
        // Keyed by ProfileGender ordinals, separately from the ProfileEntity.Gender table above,
        // since the two enums may order their constants differently.
        int[] genderMap = new int[ProfileGender.values().length];
        try {
            genderMap[ProfileGender.FEMALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            genderMap[ProfileGender.MALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            genderMap[ProfileGender.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$feature$profile$domain$model$ProfileGender = genderMap;
    }
}
