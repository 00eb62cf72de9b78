/*
 * Builds an int table sized to DrmType's constant count, with slots 0, 1 and 2 set to 1, 2 and 3;
 * any further slot stays 0.
 */
package player2;

import com.obnomex.component.layout.data.core.model.player.DrmType;

public abstract class DrmTypeSwitchMap {
    public static final int[] $SwitchMap$com$obnomex$component$layout$domain$core$model$player$DrmType;

    static {
        int[] mapping = new int[DrmType.values().length];
        try {
            // Each step sits in its own try block, so a NoSuchFieldError from DrmType.HARDWARE
            // skips only that one slot.
            DrmType type = DrmType.HARDWARE;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            DrmType type = DrmType.HARDWARE;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            DrmType type = DrmType.HARDWARE;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$obnomex$component$layout$domain$core$model$player$DrmType = mapping;
    }
}
