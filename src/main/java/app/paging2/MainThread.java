/*
 * Shared app-wide handles: a Handler that posts to the main looper and a WorkerPool constructed
 * with 4.
 */
package app.paging2;

import android.os.Handler;
import android.os.Looper;

import executors.WorkerPool;

public abstract class MainThread {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final WorkerPool sharedPool = new WorkerPool(4);
}
