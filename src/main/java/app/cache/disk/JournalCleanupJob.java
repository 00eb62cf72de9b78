/*
 * Coroutine body that runs two maintenance steps on an e_2 cache while holding the lock on its
 * field j, but only when the cache is initialized and not closed. G() runs first, and a failure
 * sets flag q. When counter l is at least 2000, e0() runs; a failure sets flag r and replaces
 * writer m with a buffered blackhole sink, so later writes are dropped.
 */
package app.cache.disk;

import S4.e_2;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class JournalCleanupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final e_2 cache;

    /**
     * Arity 2 matches invoke, which takes the scope and the continuation.
     */
    public JournalCleanupJob(e_2 cache, Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JournalCleanupJob(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JournalCleanupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        final e_2 cache = this.cache;
        synchronized (cache.j) {
            boolean initialized = cache.o;
            boolean closed = cache.p;

            // Caches that are uninitialized or closed are left untouched.
            if (!initialized || closed) {
                return Unit.INSTANCE;
            }
            try {
                cache.G();
            } catch (IOException unused) {
                cache.q = true;
            }
            try {
                if (cache.l >= 2000) {
                    cache.e0();
                }

            } catch (IOException unused2) {
                cache.r = true;
                cache.m = okio.Okio.buffer(okio.Okio.blackhole());
            }
            return Unit.INSTANCE;

        }
    }
}
