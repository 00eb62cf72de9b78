/*
 * Adapts a ContentAdvisoryRejectFunction to a java.util.function.BiFunction. apply casts its
 * arguments to a ContentAdvisoryDisplayCase and a Boolean, passes them to the action, and always
 * returns Boolean.FALSE.
 */
package app.player.control;


import java.util.function.BiFunction;
import java.util.function.Function;

import com.obnomex.feature.player.presentation.control.ContentAdvisoryRejectFunction;
import com.obnomex.feature.player.presentation.control.ContentAdvisoryViewHandler;

public final class ControlActionAdapter implements BiFunction {
    public final ContentAdvisoryRejectFunction action;

    public ControlActionAdapter(ContentAdvisoryRejectFunction action) {
        this.action = action;
    }

    @Override
    public Object apply(Object self, Object value) {
        // Wrong argument types fail here with a ClassCastException before the action runs.
        action.invoke((ContentAdvisoryViewHandler.ContentAdvisoryDisplayCase) self, (Boolean) value);
        return Boolean.FALSE;
    }

    @Override
    public BiFunction andThen(Function after) {
        return BiFunction.super.andThen(after);
    }
}
