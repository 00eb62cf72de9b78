package app.cache;

import okio.Okio;

import Pu.C_2;

import Ss.M_2;

import Ws.d_2;

import Ys.j_2;

import gt.n_2;

import java.io.IOException;

/**
 * Coroutine body that trims the cache and compacts its journal while holding the cache's lock.
 */
public final class CacheCleaner extends j_2 implements n_2 {
    public final DiskLruCache cache;

    public CacheCleaner(DiskLruCache diskLruCache, d_2 continuation) {
        super(2, continuation);
        this.cache = diskLruCache;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new CacheCleaner(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheCleaner) create((C_2) obj, (d_2) obj2)).invokeSuspend(M_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Xs.a_2 coroutineSingletons = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(obj);
        DiskLruCache diskLruCache = this.cache;
        synchronized (diskLruCache) {
            // Does nothing before the cache is initialized or once it is closed.
            if (diskLruCache.initialized) {
                if (diskLruCache.closed) {
                    return M_2.a;
                }
                try {
                    diskLruCache.trimToSize();
                } catch (IOException unused) {
                    // A failed trim is recorded in trimFailed instead of being thrown.
                    diskLruCache.trimFailed = true;
                }
                try {
                    // The journal is rewritten only once 2000 or more redundant operations have
                    // built up.
                    if (diskLruCache.redundantOpCount >= 2000) {
                        diskLruCache.writeJournal();
                    }
                } catch (IOException unused2) {
                    // A failed rebuild is recorded in rebuildFailed instead of being thrown.
                    diskLruCache.rebuildFailed = true;
                    // Further journal writes are discarded.
                    diskLruCache.journalWriter = Okio.buffer(Okio.blackhole());
                }
            }
            return M_2.a;
        }
    }
}
