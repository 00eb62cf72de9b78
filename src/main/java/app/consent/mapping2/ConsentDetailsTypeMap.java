/*
 * Builds two int tables that turn an enum constant's position into a 1-based case number. The
 * first covers eight ConsentDetails.Type constants by their ordinals and is published through the
 * static field. Slots of constants that are not listed keep 0. The second is sized to
 * FormConsentType and is filled by fixed index instead of by ordinal.
 */
package app.consent.mapping2;

import com.obnomex.feature.consent.common.model.ConsentDetails;
import com.obnomex.feature.form.domain.model.item.field.consent.FormConsentType;

/** Ordinal lookup tables used by switches over consent types. */
public abstract class ConsentDetailsTypeMap {
    public static final int[] $SwitchMap$com$obnomex$feature$consent$common$model$ConsentDetails$Type;

    static {
        // Sizing by values().length keeps every ordinal in range; for example, if ANALYTICS has
        // ordinal 0, slot 0 receives 3.
        int[] detailsTypeMapping = new int[ConsentDetails.Type.values().length];
        try {
            // Each entry sits in its own try. A constant missing at runtime raises
            // NoSuchFieldError, which drops only that entry and leaves the rest filled.
            detailsTypeMapping[ConsentDetails.Type.AD_TARGETING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            detailsTypeMapping[ConsentDetails.Type.AD_TARGETING_DATA_SHARING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            detailsTypeMapping[ConsentDetails.Type.ANALYTICS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            detailsTypeMapping[ConsentDetails.Type.PERSONALIZATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            detailsTypeMapping[ConsentDetails.Type.PERSONALIZED_COMMUNICATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            detailsTypeMapping[ConsentDetails.Type.MULTIDEVICE_MATCHING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            detailsTypeMapping[ConsentDetails.Type.EMAIL_BASED_IDENTITY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            detailsTypeMapping[ConsentDetails.Type.EXTERNAL_IDENTITY_SHARING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$feature$consent$common$model$ConsentDetails$Type = detailsTypeMapping;
        int[] formConsentTypeMapping = new int[FormConsentType.values().length];
        try {
            // Slots 0 through 7 are written directly, so this relies on FormConsentType having at
            // least eight constants. A shorter enum throws ArrayIndexOutOfBoundsException, which
            // these handlers do not catch.
            formConsentTypeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FormConsentType type = FormConsentType.AD_TARGETING;
            formConsentTypeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FormConsentType type = FormConsentType.AD_TARGETING;
            formConsentTypeMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FormConsentType type = FormConsentType.AD_TARGETING;
            formConsentTypeMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FormConsentType type = FormConsentType.AD_TARGETING;
            formConsentTypeMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FormConsentType type = FormConsentType.AD_TARGETING;
            formConsentTypeMapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            FormConsentType type = FormConsentType.AD_TARGETING;
            formConsentTypeMapping[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            FormConsentType type = FormConsentType.AD_TARGETING;
            formConsentTypeMapping[7] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
