/*
 * Builds, once at class load, a table from each TvAuthenticationModes ordinal to a case number 1
 * to 5 in declared order; an ordinal with no entry keeps 0.
 */
package app.pairing4;

import com.obnomex.component.authentication.domain.TvAuthenticationModes;

public abstract class TvAuthenticationModeMapping {

    // Maps each mode's ordinal to its switch case label.
    public static final int[] $SwitchMap$com$obnomex$component$authentication$domain$TvAuthenticationModes;

    static {
        int[] iArr = new int[TvAuthenticationModes.values().length];
        // NoSuchFieldError is caught per entry so a constant absent from the enum at run time
        // leaves its slot 0 instead of failing the static initializer.
        try {
            iArr[TvAuthenticationModes.PAIRING_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TvAuthenticationModes.QR_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TvAuthenticationModes.LOGIN_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TvAuthenticationModes.PARTNER_AUTH.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TvAuthenticationModes.SOCIAL_AMAZON.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$obnomex$component$authentication$domain$TvAuthenticationModes = iArr;
    }
}
