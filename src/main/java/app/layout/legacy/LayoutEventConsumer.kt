package app.layout.legacy

import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import content.metadata.Layout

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
                val layout = value as Layout?
                viewModel.handleLayoutFlashMessages.handleFlashMessages(layout!!)
            }
            else -> {
                val disposable = value as io.reactivex.rxjava3.disposables.Disposable
                val cache = viewModel.blockDisposables
                // The previous current value is disposed before the new one replaces it, so
                // only one is kept as current.
                viewModel.autoRefreshDisposable?.dispose()
                viewModel.autoRefreshDisposable = disposable
                viewModel.disposables.add(disposable)
                // dispose and clear every cached block disposable
                cache.forEachValue { it.dispose() }
                cache.clear()
            }
        }
    }
}
