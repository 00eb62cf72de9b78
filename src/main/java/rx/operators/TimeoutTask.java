/*
 * Runnable with two unrelated jobs sharing loosely typed fields. Kind 0 acts only if it is first
 * to set the shared AtomicBoolean: it clears the CompositeDisposable, then either errors the
 * observer with a TimeoutException or subscribes the other source. Other kinds read state, primary
 * and secondary as strings, a level name and two message parts, write them at the matching Android
 * log priority and then pass them to the owner's B.
 */
package rx.operators;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.torvetia.app.sdk.O_2;

import java.io.Serializable;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kind 0 fires the timeout of a {@link TimeoutObservable}; any other kind logs a Nielsen SDK message.
 */
public final class TimeoutTask implements Runnable {
    public final int kind;
    public final Object owner;
    /**
     * An AtomicBoolean for kind 0 and a level String otherwise; Serializable is a type both values
     * share.
     */
    public final Serializable state;
    public final Object primary;
    public final Object secondary;

    public TimeoutTask(Object owner, Serializable state, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TimeoutObservable timeoutObservable = (TimeoutObservable) this.owner;
                // Only the first compareAndSet on the shared flag wins, so the timeout acts at
                // most once; clear then disposes everything in the composite, including this
                // task's own timer handle, before any signal is sent.
                if (((AtomicBoolean) this.state).compareAndSet(false, true)) {
                    ((io.reactivex.rxjava3.disposables.CompositeDisposable) this.primary).clear();
                    io.reactivex.rxjava3.core.CompletableSource other = timeoutObservable.other;
                    if (other == null) {
                        ((io.reactivex.rxjava3.core.CompletableObserver) this.secondary).onError(new TimeoutException(Ls.f_2.b(timeoutObservable.timeout, timeoutObservable.unit)));
                    } else {
                        O_2 fallbackObserver = new O_2(this, 8);
                        ((io.reactivex.rxjava3.core.Completable) other).subscribe(fallbackObserver);
                    }
                }
                return;
            }
            default: {
                String s1 = (String) this.primary;
                String s2 = (String) this.secondary;
                String s3 = (String) this.state;
                // level starts at 1, so WARN keeps it without an assignment: INFO 0, WARN 1, DEBUG
                // 2, ERROR 3, any other text -1; a null state throws NullPointerException at the
                // string switch.
                int level = 1;
                switch (s3) {
                    case "INFO":
                        level = 0;
                        break;
                    case "WARN":
                        break;
                    case "DEBUG":
                        level = 2;
                        break;
                    case "ERROR":
                        level = 3;
                        break;
                    default:
                        level = -1;
                        break;
                }
                // Level -1 writes no log line but still reaches the owner's B with the level name
                // and secondary; for "TRACE" nothing is logged yet B("TRACE", s2) still runs.
                switch (level) {
                    case 0:
                        // Each line has four bracketed parts: the result of t_2.d(), the level
                        // name, primary and secondary.
                        LogInstrumentation.i("NielsenAPPSDK", "[" + com.torvetia.app.sdk.t_2.d() + "] [" + s3 + "] [" + s1 + "] [" + s2 + "]");
                        break;
                    case 1:
                        LogInstrumentation.w("NielsenAPPSDK", "[" + com.torvetia.app.sdk.t_2.d() + "] [" + s3 + "] [" + s1 + "] [" + s2 + "]");
                        break;
                    case 2:
                        LogInstrumentation.d("NielsenAPPSDK", "[" + com.torvetia.app.sdk.t_2.d() + "] [" + s3 + "] [" + s1 + "] [" + s2 + "]");
                        break;
                    case 3:
                        LogInstrumentation.e("NielsenAPPSDK", "[" + com.torvetia.app.sdk.t_2.d() + "] [" + s3 + "] [" + s1 + "] [" + s2 + "]");
                        break;
                    default:
                        break;
                }
                ((com.torvetia.app.sdk.r_2) this.owner).B(s3, s2);
                return;
            }
        }
    }
}
