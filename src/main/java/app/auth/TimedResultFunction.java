package app.auth;

import android.os.SystemClock;

import kotlin.NoWhenBranchMatchedException;

import Ss.M_2;

import app.session.SessionState;
import app.user.state.UserSessionState;

import gt.o_2;

/**
 * Combines the previous {@link SupplierState} with a new session state, stamping it with the
 * current elapsed realtime.
 */
public final class TimedResultFunction extends Ys.j_2 implements o_2 {
    public SupplierState previous;
    public SessionState state;

    public TimedResultFunction(int _arity, Ws.d_2 completion) {
        super(_arity, completion);
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        SupplierState _previous = (SupplierState) a;
        SessionState _state = (SessionState) b;
        Ws.d_2 _continuation = (Ws.d_2) c;
        // A fresh instance per call, so concurrent invocations never share previous or state.
        TimedResultFunction tmp = new TimedResultFunction(3, _continuation);
        tmp.previous = _previous;
        tmp.state = _state;
        return tmp.invokeSuspend(M_2.a);
    }

    @Override
    public final Object invokeSuspend(Object _result) {
        // previous, state come from lambda fields (set above)
        SupplierState previous = this.previous;
        SessionState state = this.state;
        Xs.a_2 coroutineSuspended = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(_result);
        // Elapsed realtime counts from boot and ignores wall-clock changes, so differences between
        // stamps stay valid.
        long currentTimestamp = SystemClock.elapsedRealtime();
        Long previousTimestamp;
        // Connected stamps the current time, Disconnected clears it, Connecting keeps the previous
        // connected stamp; any other subtype throws.
        if (state instanceof SessionState.Connected) {
            previousTimestamp = (Long) (long) currentTimestamp;
        } else if (state instanceof SessionState.Disconnected) {
            previousTimestamp = null;
        } else if (state instanceof SessionState.Connecting) {
            // Reads previous, so a Connecting state with a null previous throws
            // NullPointerException.
            previousTimestamp = previous.connectedStateTimestamp;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        UserSessionState userSupplier = previous.userSupplier;
        // The result always carries currentTimestamp; only the connected stamp depends on state.
        return new SupplierState(userSupplier, state, (long) currentTimestamp, previousTimestamp);
    }
}
