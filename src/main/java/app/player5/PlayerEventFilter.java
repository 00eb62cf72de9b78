/*
 * Shared predicate that returns true for any event that is a Navigator.
 */
package app.player5;

import app.navigation3.Navigator;

public final class PlayerEventFilter implements kotlin.jvm.functions.Function1 {
    public static final PlayerEventFilter INSTANCE = new PlayerEventFilter();

    @Override
    public final Object invoke(Object event) {
        // instanceof is false for null, so a null event gives false.
        return Boolean.valueOf(event instanceof Navigator);
    }
}
