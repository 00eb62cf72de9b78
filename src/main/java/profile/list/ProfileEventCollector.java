/*
 * Flow collector that accepts only ProfileSelected events and does nothing with them beyond
 * returning Unit. Any other event, including null, throws NoWhenBranchMatchedException; the shared
 * INSTANCE holds no state.
 */
package profile.list;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

public final class ProfileEventCollector implements FlowCollector {
    public static final ProfileEventCollector INSTANCE = new ProfileEventCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        if (!(((ProfileListEvent) value) instanceof ProfileListEvent.ProfileSelected)) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
