/*
 * Table sized by SdkState's constant count; slot 2 maps to switch case 1 and every other slot
 * stays 0, meaning no case.
 */
package seltelix;

import sdk.SdkState;

public abstract class SdkSwitchMap {

    public static final int[] $SwitchMap$sdk$SdkState;

    static {
        int[] stateMap = new int[SdkState.values().length];
        try {
            stateMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sdk$SdkState = stateMap;
    }
}
