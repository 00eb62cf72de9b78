/*
 * Connects one range fetch to its paging callback, and registers the subscription with the data
 * source so that invalidation can cancel it.
 */
package app.aldadex

import androidx.paging.PositionalDataSource
import com.obnomex.component.layout.domain.core.model.Item as Block
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

internal class AldaDexSingleObserver(
    private val source: AldaDexDataSource,
    private val callback: PositionalDataSource.LoadRangeCallback<Block>,
) : SingleObserver<List<Block?>> {

    private lateinit var disposable: Disposable

    override fun onSubscribe(d: Disposable) {
        disposable = d
        source.disposables.add(d)
    }

    override fun onError(throwable: Throwable) {
        source.disposables.remove(disposable)
    }

    /**
     * Null entries are dropped before the list reaches the callback, and the finished subscription
     * leaves the data source's set.
     */
    override fun onSuccess(list: List<Block?>) {
        source.disposables.remove(disposable)
        callback.onResult(list.filterNotNull())
    }
}
