/*
 * Builds a table indexed by ConsentDetails.Type ordinal that numbers eight types 1 to 8 in the
 * order written below, leaving 0 for any other type.
 */
package consent2;

import com.obnomex.feature.consent.common.model.ConsentDetails;

public abstract class ConsentTypeOrdinals {
    public static final int[] $SwitchMap$com$obnomex$feature$consent$common$model$ConsentDetails$Type;

    // Maps ConsentDetails.Type ordinals to switch case indices.
    static {
        // Sized from values(), so every constant has a slot, and unlisted ones stay at 0.
        int[] ordinals = new int[ConsentDetails.Type.values().length];
        // Each entry has its own try, so a constant that cannot be found leaves only its own slot
        // at 0 while the others are still filled.
        try {
            ordinals[ConsentDetails.Type.AD_TARGETING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsentDetails.Type.AD_TARGETING_DATA_SHARING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsentDetails.Type.ANALYTICS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsentDetails.Type.MULTIDEVICE_MATCHING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsentDetails.Type.PERSONALIZATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsentDetails.Type.PERSONALIZED_COMMUNICATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, EXTERNAL_IDENTITY_SHARING gets 7 whatever its ordinal is.
            ordinals[ConsentDetails.Type.EXTERNAL_IDENTITY_SHARING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsentDetails.Type.EMAIL_BASED_IDENTITY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$feature$consent$common$model$ConsentDetails$Type = ordinals;
    }
}
