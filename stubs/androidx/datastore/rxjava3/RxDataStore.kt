// Stand-in for androidx.datastore:datastore-rxjava3 (not served by any registry here): an RxJava 3
// face over a real androidx.datastore DataStore, run in its own coroutine scope.
package androidx.datastore.rxjava3

import androidx.datastore.core.DataStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.asSingle
import kotlinx.coroutines.rx3.await

class RxDataStore<T : Any> internal constructor(
    private val delegate: DataStore<T>,
    private val scope: CoroutineScope,
) {

    /** The stored value, then each new value, as DataStore emits them. */
    fun data(): Flowable<T> = delegate.data.asFlowable(scope.coroutineContext)

    /** Runs [transform] on the current value and stores what its Single emits. */
    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
        scope.async {
            delegate.updateData { current -> transform.apply(current).await() }
        }.asSingle(scope.coroutineContext)

    companion object {
        fun <T : Any> create(delegate: DataStore<T>, scope: CoroutineScope): RxDataStore<T> =
            RxDataStore(delegate, scope)
    }
}
