/*
 * The table is built once, at class initialization. Any code other than the four listed keeps the
 * slot value 0, which matches no case.
 */
package app.zendevan;

import com.obnomex.feature.premium.domain.mirotra.model.MiroTraErrorCode;

public abstract class MiroTraErrorMapping {
    public static final int[] $SwitchMap$com$obnomex$feature$premium$domain$mirotra$model$MiroTraErrorCode;

    // Maps each error code's ordinal to its case index for switch statements.
    static {
        // Sized from values(), so every ordinal has a slot. For example, if ERR_INVALID had
        // ordinal 3, then ordinals[3] would become 2.
        int[] ordinals = new int[MiroTraErrorCode.values().length];
        // Each assignment is guarded on its own. A constant missing from the enum at run time
        // throws NoSuchFieldError, which is swallowed and leaves only that slot at 0.
        try {
            ordinals[MiroTraErrorCode.ERR_USAGE_EXPIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MiroTraErrorCode.ERR_INVALID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MiroTraErrorCode.ERR_CONSUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MiroTraErrorCode.ERR_COUPON_NOT_FOUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$feature$premium$domain$mirotra$model$MiroTraErrorCode = ordinals;
    }
}
