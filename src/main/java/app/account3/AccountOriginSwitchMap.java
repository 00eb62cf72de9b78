/*
 * Builds static lookup tables that turn enum ordinals into small case numbers for switch
 * statements over AccountAuthenticationOrigin and AccountHostInitialScreen. Both arrays are sized
 * by their enum's constant count, and any slot left unwritten stays 0, meaning no matching case.
 * Each write sits in its own NoSuchFieldError handler, so one failing entry leaves the rest
 * intact.
 */
package app.account3;

import com.obnomex.feature.authentication.presentation.common.AccountAuthenticationOrigin;
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostInitialScreen;

public abstract class AccountOriginSwitchMap {

    /**
     * Indexed by AccountAuthenticationOrigin ordinal; only slot 0 holds a case, case 1.
     */
    public static final int[] $SwitchMap$com$obnomex$feature$authentication$presentation$common$AccountAuthenticationOrigin;

    static {
        int[] originMap = new int[AccountAuthenticationOrigin.values().length];
        try {
            originMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$feature$authentication$presentation$common$AccountAuthenticationOrigin = originMap;
        // This mapping is built but never stored
        int[] screenMap = new int[AccountHostInitialScreen.values().length];
        try {
            // Slots 2, 1, 0, 3 and 4 receive cases 1 through 5, in that order.
            screenMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AccountHostInitialScreen screen = AccountHostInitialScreen.PAIRING;
            screenMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AccountHostInitialScreen screen = AccountHostInitialScreen.PAIRING;
            screenMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AccountHostInitialScreen screen = AccountHostInitialScreen.PAIRING;
            screenMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            AccountHostInitialScreen screen = AccountHostInitialScreen.PAIRING;
            screenMap[4] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
