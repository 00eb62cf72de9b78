package app.layout.legacy

import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import content.metadata.Layout as Layout2

/**
 * index selects the behaviour. 0 adds the value to disposables, 1 passes the layout to the
 * flash-message use case, and anything else replaces the current layout disposable.
 */
class LayoutEventConsumer(val viewModel: LegacyZalraTiaViewModel, val index: Int) :
    io.reactivex.rxjava3.functions.Consumer<Any> {

    override fun accept(value: Any) {
        when (index) {
            0 -> {
                val disposable = value as io.reactivex.rxjava3.disposables.Disposable
                viewModel.disposables.add(disposable)
            }
            1 -> {
                val layout = value as Layout2?
                viewModel.handleLayoutFlashMessagesUseCase.invoke(layout!!)
            }
            else -> {
                val disposable = value as io.reactivex.rxjava3.disposables.Disposable
                val cache = viewModel.presentedItemsAggregatorFactory
                // The previous current value has a() called before the new one replaces it, so
                // only one is kept as current.
                viewModel.currentLayoutDisposable?.a()
                viewModel.currentLayoutDisposable = disposable
                viewModel.disposables.add(disposable)
                // dispose and clear every cached item disposable
                for (i in 0..cache.g()) {
                    val key = cache.e(i)
                    if (cache.a) {
                        v.w_2.a(cache)
                    }
                    val position = w.a_2.a(cache.d, key, cache.b)
                    var previous: Any? = null
                    // Keys without a slot are skipped. Found slots are nulled before a() runs on
                    // the old value.
                    if (position >= 0) {
                        val values = cache.c
                        previous = values[position]
                        values[position] = null
                    }
                    (previous as io.reactivex.rxjava3.disposables.Disposable?)?.dispose()
                }
            }
        }
    }
}
