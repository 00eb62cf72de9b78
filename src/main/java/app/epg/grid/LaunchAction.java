package app.epg.grid;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;



import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

/**
 * Increments the counter and launches one of two scroll animations in the given scope.
 *
 * @param scope      Coroutine scope the animation runs in.
 * @param counter    Counter incremented before each launch.
 * @param state      State the animation is applied to.
 * @param delay      Float value handed to the animation.
 * @param actionType Selects which animation is launched.
 */
public final class LaunchAction implements Function0 {
    public final int actionType;
    public final CoroutineScope scope;
    public final ScrollState state;
    public final float delay;
    public final MutableIntState counter;

    public LaunchAction(CoroutineScope scope, MutableIntState counter, ScrollState state,
                        float delay, int actionType) {
        this.actionType = actionType;
        this.delay = delay;
        this.scope = scope;
        this.state = state;
        this.counter = counter;
    }

    @Override
    public Object invoke() {
        // actionType 0 launches TypingJob, and any other value launches FilterToggleAnimation.
        // Both branches differ only in the action object.
        switch (actionType) {
            case 0: {
                // counter must be a Y0_2 at runtime. Any other m0_2 throws ClassCastException.
                MutableIntState counter = this.counter;
                // The count rises before the launch, so it counts launches rather than
                // completions.
                counter.setIntValue(counter.getIntValue() + 1);
                TypingJob action = new TypingJob(state, delay, null);
                kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, action, 3, null);
                break;
            }
            default: {
                MutableIntState counter = this.counter;
                counter.setIntValue(counter.getIntValue() + 1);
                FilterToggleAnimation action = new FilterToggleAnimation(state, delay, null);
                kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, action, 3, null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
