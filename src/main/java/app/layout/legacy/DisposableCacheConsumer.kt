package app.layout.legacy

import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel

/**
 * Stores disposable attached to an item and disposes them in case they are swapped out
 */
class DisposableCacheConsumer(
    val viewModel: LegacyZalraTiaViewModel,
    val cacheIndex: Int,
    val position: Int,
) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    /**
     * Any value found under cacheIndex is disposed when the new value replaces it. The new value
     * is also added to viewModel.disposables.
     */
    override fun accept(value: io.reactivex.rxjava3.disposables.Disposable) {
        val cache = viewModel.blockDisposables
        // take the previous disposable for this key out of the cache; nothing held, nothing
        // released
        val previous = cache.put(cacheIndex, value)
        previous?.dispose()
        viewModel.disposables.add(value)
    }
}
