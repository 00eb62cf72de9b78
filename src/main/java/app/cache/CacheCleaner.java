/*
 * Runs one cleanup pass over a DiskLruCache as a coroutine body. invoke makes a new instance
 * through create and runs invokeSuspend with Unit. The pass takes the cache's lock, shrinks the
 * cache to its size limit, and rewrites the journal once enough redundant operations have built
 * up. Failures are recorded in the cache's flags instead of being thrown.
 */
package app.cache;

import okio.Okio;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.io.IOException;

public final class CacheCleaner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiskLruCache cache;

    public CacheCleaner(DiskLruCache diskLruCache, Continuation continuation) {
        super(2, continuation);
        this.cache = diskLruCache;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheCleaner(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheCleaner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DiskLruCache diskLruCache = this.cache;
        // Holding the cache's monitor keeps these flag and counter reads consistent with any other
        // code that locks the same instance.
        synchronized (diskLruCache) {
            if (diskLruCache.initialized) {
                if (diskLruCache.closed) {
                    return Unit.INSTANCE;
                }
                try {
                    // A failed trim only sets trimFailed, and the journal step below still runs.
                    diskLruCache.trimToSize();
                } catch (IOException unused) {
                    diskLruCache.trimFailed = true;
                }
                try {
                    // With 1999 redundant operations nothing is rewritten; at 2000 or more the
                    // journal is written anew.
                    if (diskLruCache.redundantOpCount >= 2000) {
                        diskLruCache.writeJournal();
                    }
                } catch (IOException unused2) {
                    diskLruCache.rebuildFailed = true;
                    // Further journal writes are discarded.
                    diskLruCache.journalWriter = Okio.buffer(Okio.blackhole());
                }
            }
            return Unit.INSTANCE;
        }
    }
}
