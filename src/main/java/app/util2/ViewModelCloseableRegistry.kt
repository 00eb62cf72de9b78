/*
 * Collects AutoCloseable resources in two places, an unkeyed set and a string-keyed map, and
 * closes them together once closed becomes true. After that, anything added is closed at once
 * instead of being stored. The coroutine-scope constructors register the scope under a fixed key,
 * so closing the registry cancels that scope. closeQuietly rethrows any close failure wrapped in
 * RuntimeException, which stops the remaining closes in that pass.
 */
package app.util2

import kotlinx.coroutines.CoroutineScope

class ViewModelCloseableRegistry {

    @Volatile
    var closed = false
        set(value) {
            // Closing closes every stored closeable, including the scope kept under the job key.
            val wasClosed = field
            field = value
            // Work happens only on the false-to-true transition; setting true again, or setting
            // false, closes nothing. Keyed entries are closed but remain in the map.
            if (!value || wasClosed) return
            synchronized(lock) {
                closeables.values.forEach { closeQuietly(it) }
                closeableSet.forEach { closeQuietly(it) }
                closeableSet.clear()
            }
        }

    private val lock = CloseableLock()
    private val closeables: MutableMap<String, AutoCloseable> = LinkedHashMap()
    private val closeableSet: MutableSet<AutoCloseable> = LinkedHashSet()

    constructor() {
        // No explicit closeables to preload.
    }

    constructor(viewModelScope: CoroutineScope) {
        addCloseableWithKey(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CloseableCoroutineScope(viewModelScope)
        )
    }

    constructor(vararg closeables: AutoCloseable) {
        closeableSet.addAll(closeables)
    }

    constructor(viewModelScope: CoroutineScope, vararg closeables: AutoCloseable) {
        addCloseableWithKey(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CloseableCoroutineScope(viewModelScope)
        )
        closeableSet.addAll(closeables)
    }

    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }

        synchronized(lock) {
            // closed is re-checked under the lock so that nothing is stored once the registry has
            // closed; in that case the item is closed just below.
            if (!closed) {
                closeableSet.add(closeable)
                return
            }
        }
        closeQuietly(closeable)
    }

    fun addCloseableWithKey(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }

        val previous: AutoCloseable?
        synchronized(lock) {
            // Putting a value under an existing key replaces and returns the old closeable, which
            // is then closed outside the lock. A new key returns null, which closeQuietly ignores.
            previous = closeables.put(key, closeable)
        }
        closeQuietly(previous)
    }

    companion object {
        private fun closeQuietly(closeable: AutoCloseable?) {
            if (closeable == null) return

            try {
                closeable.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
