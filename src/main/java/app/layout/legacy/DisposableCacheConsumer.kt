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
     * Any value found under cacheIndex is nulled in cache.c and has a() called before cache.f
     * receives the new value. The new value is also added to viewModel.disposables.
     */
    override fun accept(value: io.reactivex.rxjava3.disposables.Disposable) {
        val cache = viewModel.presentedItemsAggregatorFactory
        if (cache.a) {
            v.w_2.a(cache)
        }
        // take the previous disposable for this key out of the cache
        val index = w.a_2.a(cache.d, cacheIndex, cache.b)
        var previous: Any? = null
        // A negative index means nothing is held for this key, so nothing is released.
        if (index >= 0) {
            val values = cache.c
            previous = values[index]
            values[index] = null
        }
        (previous as io.reactivex.rxjava3.disposables.Disposable?)?.dispose()
        cache.f(cacheIndex, value)
        viewModel.disposables.add(value)
    }
}
