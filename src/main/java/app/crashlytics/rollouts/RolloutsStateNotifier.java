/*
 * Runnable that carries a RolloutsState and hands it to a subscriber when run, so the notification
 * can be posted to whatever executor runs it. The subscriber must be a
 * CrashlyticsRemoteConfigListener, or the cast in run throws ClassCastException.
 */
package app.crashlytics.rollouts;

import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateNotifier implements Runnable {
    public final int kind;
    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;

    public RolloutsStateNotifier(RolloutsStateSubscriber rolloutsStateSubscriber, RolloutsState rolloutsState, int kind) {
        this.kind = kind;
        this.subscriber = rolloutsStateSubscriber;
        this.state = rolloutsState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both values of kind lead to the same onRolloutsStateChanged call, so kind does not
        // change behaviour.
        switch (this.kind) {
            case 0:
                ((CrashlyticsRemoteConfigListener) this.subscriber).onRolloutsStateChanged(this.state);
                return;
            default:
                ((CrashlyticsRemoteConfigListener) this.subscriber).onRolloutsStateChanged(this.state);
                return;
        }
    }
}
