package com.obnomex.feature.onboarding.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.AuthenticationRepository
import com.obnomex.feature.premium.domain.subscription.usecase.HasRetrievableInAppPurchasesUseCase as HasRetrievablePurchasesUseCase
import com.obnomex.utils.user.store.UserSupplier
import event.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The on-boarding flow's view model: when it starts it asks whether the store holds purchases to
 * retrieve and posts where to go next ([Navigation]) once through [navigator].
 */
class OnBoardingViewModel @Inject constructor(
    userSupplier: UserSupplier,
    authenticationRepository: AuthenticationRepository,
    hasRetrievablePurchasesUseCase: HasRetrievablePurchasesUseCase,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val navigator = MutableLiveData<Event<Navigation>>()

    init {
        disposables.add(
            hasRetrievablePurchasesUseCase()
                .map(RetrievablePurchasesMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnNavigationConsumer(this), ErrorIgnoringConsumer)
        )
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /** Where the on-boarding goes next. */
    sealed class Navigation
}

/** The store holds purchases that the user can retrieve. */
object RetrievablePurchasesNavigation : OnBoardingViewModel.Navigation()

/** The store holds no purchase to retrieve. */
object NoRetrievablePurchasesNavigation : OnBoardingViewModel.Navigation()
