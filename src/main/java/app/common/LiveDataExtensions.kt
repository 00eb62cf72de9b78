package app.common

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Feeds this stream into a new MutableLiveData. The subscription goes into disposables, so the
 * view model that owns them stops it in onCleared. With immediatelyRun the stream is subscribed
 * at once; otherwise on the first time the LiveData becomes active. Values are posted, so the
 * stream may emit on any thread.
 */
fun <T : Any> Observable<T>.subscribeToLiveData(
    disposables: CompositeDisposable,
    immediatelyRun: Boolean = false
): MutableLiveData<T> {
    val source = this
    val liveData = object : MutableLiveData<T>() {
        private var subscribed = false

        fun subscribe() {
            if (!subscribed) {
                subscribed = true
                disposables.add(source.subscribe { postValue(it) })
            }
        }

        override fun onActive() {
            super.onActive()
            subscribe()
        }
    }
    if (immediatelyRun) {
        liveData.subscribe()
    }
    return liveData
}
