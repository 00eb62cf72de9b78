package livedata

import androidx.lifecycle.MutableLiveData
import app.common.subscribeToLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The form and legacy catalog view models' state stream as LiveData. Both send their first event (the form's Init, the
 * first layout load) before the screen observes the state, so with waitForObserver false, as both pass it, the stream is
 * subscribed at once and that event is folded into the state.
 */
fun <T : Any> Observable<T>.toLiveData(disposables: CompositeDisposable, waitForObserver: Boolean): MutableLiveData<T> =
    subscribeToLiveData(disposables, immediatelyRun = !waitForObserver)
