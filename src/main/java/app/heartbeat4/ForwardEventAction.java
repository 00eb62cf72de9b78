package app.heartbeat4;

import app.heartbeat5.EventSource;
import app.heartbeat5.NotAllowed;
import app.playback.error.PlaybackError;

public final class ForwardEventAction extends Ys.j_2 implements gt.n_2 {
    public final HeartbeatTracker tracker;
    public final EventSource eventSource;

    public ForwardEventAction(HeartbeatTracker tracker, EventSource eventSource, Ws.d_2 completion) {
        super(2, completion);
        this.tracker = tracker;
        this.eventSource = eventSource;
    }

    @Override
    public final Ws.d_2 create(Object value, Ws.d_2 completion) {
        // value is ignored; only tracker and eventSource carry over to the new copy.
        return new ForwardEventAction(this.tracker, this.eventSource, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // scope must be a Pu.C_2 or the cast throws; each invoke runs on a fresh copy, so this
        // instance's fields are never changed.
        ForwardEventAction action = (ForwardEventAction) create((Pu.C_2) scope, (Ws.d_2) completion);
        Ss.M_2 unit = Ss.M_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    /**
     * Never suspends and always returns M_2.a; eventSource must be a NotAllowed, or the cast below
     * throws ClassCastException.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Xs.a_2 suspended = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(result);
        // hand the error of the rejected event over to the tracker
        this.tracker.onEvent.invoke(new PlaybackError.SessionError(((NotAllowed) this.eventSource).error));
        return Ss.M_2.a;
    }
}
