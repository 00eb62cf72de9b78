/*
 * Builds a lookup table from ConsentDetails.Type ordinals to small case numbers, so a switch can
 * branch on the array entry rather than on the enum constant itself.
 */
package app.consent;

import com.obnomex.feature.consent.common.model.ConsentDetails;

public abstract class ConsentTypeSwitchMap {
    public static final int[] $SwitchMap$com$obnomex$feature$consent$common$model$ConsentDetails$Type;

    static {
        // Sized to the enum's runtime constant count; AD_TARGETING maps to 1, ANALYTICS to 2, and
        // every other ordinal keeps the default 0.
        int[] iArr = new int[ConsentDetails.Type.values().length];
        // Constants missing at runtime are skipped
        try {
            iArr[ConsentDetails.Type.AD_TARGETING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ConsentDetails.Type.ANALYTICS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$feature$consent$common$model$ConsentDetails$Type = iArr;
    }
}
