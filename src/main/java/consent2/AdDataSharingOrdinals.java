/*
 * Builds a table indexed by ConsentDetails.Type ordinal holding 1 for AD_TARGETING_DATA_SHARING
 * and 0 for every other type.
 */
package consent2;

import com.obnomex.feature.consent.common.model.ConsentDetails;

public abstract class AdDataSharingOrdinals {
    public static final int[] $SwitchMap$com$obnomex$feature$consent$common$model$ConsentDetails$Type;

    // Maps ConsentDetails.Type ordinals to switch case indices.
    static {
        int[] ordinals = new int[ConsentDetails.Type.values().length];
        // If the constant cannot be found, the NoSuchFieldError is swallowed and the whole table
        // stays 0.
        try {
            ordinals[ConsentDetails.Type.AD_TARGETING_DATA_SHARING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$feature$consent$common$model$ConsentDetails$Type = ordinals;
    }
}
