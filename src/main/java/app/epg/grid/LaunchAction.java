package app.epg.grid;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import T.Y0_2;

import T.m0_2;

import z.T0_2;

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
    public final T0_2 state;
    public final float delay;
    public final m0_2 counter;

    public LaunchAction(CoroutineScope scope, m0_2 counter, T0_2 state,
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
                Y0_2 counter = (Y0_2) this.counter;
                // The count rises before the launch, so it counts launches rather than
                // completions.
                counter.g(counter.f() + 1);
                TypingJob action = new TypingJob(state, delay, null);
                kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, action, 3, null);
                break;
            }
            default: {
                Y0_2 counter = (Y0_2) this.counter;
                counter.g(counter.f() + 1);
                FilterToggleAnimation action = new FilterToggleAnimation(state, delay, null);
                kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, action, 3, null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
