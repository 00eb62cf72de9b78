/*
 * Turns a NavigationRequest into a NavigationEvent through NavigationEventUseCase and publishes
 * each result on two LiveData: raw on navigationLiveData and wrapped in Event2 on
 * navigationEvents. Every subscription joins compositeDisposable, which onCleared disposes, so
 * lookups still pending at that point deliver nothing.
 */
package com.obnomex.component.layout.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.Event2
import com.obnomex.component.navigation.domain.usecase.NavigationEvent
import com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase
import com.obnomex.component.navigation.presentation.NavigationRequest
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class TargetNavigationViewModel @Inject constructor(
    private val navigationEventUseCase: NavigationEventUseCase
) : ViewModel() {

    protected val compositeDisposable = CompositeDisposable()
    val navigationLiveData = MutableLiveData<NavigationEvent>()

    /** The same events, each handled once by the fragment that hosts the navigation. */
    val navigationEvents = MutableLiveData<Event2>()

    /**
     * Errors are swallowed by the empty handler, which leaves both LiveData unchanged. Because
     * value is set directly, the single must emit on the main thread.
     */
    fun navigate(request: NavigationRequest) {
        val disposable = navigationEventUseCase
            .single(request)
            .subscribe({ navigationEvent ->
                navigationLiveData.value = navigationEvent
                navigationEvents.value = Event2(navigationEvent)
            }, { })
        compositeDisposable.add(disposable)
    }

    /**
     * Accepts every request by default; subclasses can override it to refuse some.
     */
    open fun canHandle(request: NavigationRequest): Boolean = true

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
