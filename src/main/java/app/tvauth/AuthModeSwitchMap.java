/*
 * Maps each TvAuthenticationModes constant's ordinal to a fixed case number from 1 to 5, so a
 * switch can branch on small ints. Each entry is set in its own try block. A constant missing at
 * run time raises NoSuchFieldError, which leaves that slot at 0 while the other slots still fill.
 */
package app.tvauth;

import com.obnomex.component.authentication.domain.TvAuthenticationModes;

public abstract class AuthModeSwitchMap {
    public static final int[] $SwitchMap$com$obnomex$component$authentication$domain$TvAuthenticationModes;

    static {
        // The array is sized from the enum's length when the class loads, so every ordinal fits.
        // Slots with no mapping stay 0.
        int[] ordinals = new int[TvAuthenticationModes.values().length];
        try {
            ordinals[TvAuthenticationModes.PAIRING_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TvAuthenticationModes.QR_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TvAuthenticationModes.LOGIN_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TvAuthenticationModes.PARTNER_AUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TvAuthenticationModes.SOCIAL_AMAZON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$component$authentication$domain$TvAuthenticationModes = ordinals;
    }
}
