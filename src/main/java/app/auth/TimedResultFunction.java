/*
 * Runs as a three-argument suspend function: invoke copies the previous SupplierState and the new
 * SessionState into a fresh instance and runs invokeSuspend at once, which builds the next
 * SupplierState without ever suspending. The user supplier is carried over, the state is replaced,
 * and the time comes from SystemClock.elapsedRealtime in milliseconds.
 */
package app.auth;

import android.os.SystemClock;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import app.session.SessionState;
import app.user.state.UserSessionState;

import kotlin.jvm.functions.Function3;

/**
 * Combines the previous {@link SupplierState} with a new session state, stamping it with the
 * current elapsed realtime.
 */
public final class TimedResultFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3<Object, Object, Object, Object> {
    public SupplierState previous;
    public SessionState state;

    public TimedResultFunction(int _arity, kotlin.coroutines.Continuation completion) {
        super(_arity, completion);
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        SupplierState _previous = (SupplierState) a;
        SessionState _state = (SessionState) b;
        kotlin.coroutines.Continuation _continuation = (kotlin.coroutines.Continuation) c;
        TimedResultFunction tmp = new TimedResultFunction(3, _continuation);
        tmp.previous = _previous;
        tmp.state = _state;
        return tmp.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object _result) {
        // previous, state come from lambda fields (set above)
        SupplierState previous = this.previous;
        SessionState state = this.state;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure.
        kotlin.ResultKt.throwOnFailure(_result);
        long currentTimestamp = SystemClock.elapsedRealtime();
        Long previousTimestamp;
        // Connected stamps now, Disconnected clears the connected time, and Connecting keeps the
        // old one. For example, previous connected at 5000 ms and Connecting at 8000 ms yields
        // timestamps 8000 and 5000. Any other subtype throws.
        if (state instanceof SessionState.Connected) {
            previousTimestamp = (Long) (long) currentTimestamp;
        } else if (state instanceof SessionState.Disconnected) {
            previousTimestamp = null;
        } else if (state instanceof SessionState.Connecting) {
            previousTimestamp = previous.connectedStateTimestamp;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // previous must be non-null here and in the Connecting branch.
        UserSessionState userSupplier = previous.userSupplier;
        return new SupplierState(userSupplier, state, (long) currentTimestamp, previousTimestamp);
    }
}
