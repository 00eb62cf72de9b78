/*
 * Builds a lookup table sized to the ColorScheme enum, with 1, 2 and 3 in its first three entries
 * for switch dispatch; any later entries stay 0. Each store has its own NoSuchFieldError guard, so
 * a missing enum constant leaves that entry at 0 instead of failing class loading.
 */
package app.resources2;

import com.obnomex.tornado.util.ColorScheme;

public abstract class ColorSchemeSwitchMap {
    public static final int[] $SwitchMap$com$obnomex$tornado$util$ColorScheme;

    static {
        int[] map = new int[ColorScheme.values().length];
        try {
            ColorScheme scheme = ColorScheme.SYSTEM;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ColorScheme scheme = ColorScheme.SYSTEM;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ColorScheme scheme = ColorScheme.SYSTEM;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$tornado$util$ColorScheme = map;
    }
}
