/*
 * Drives the landing screen. On construction it subscribes to authentication changes to record a
 * screen-page tag, and it builds one landing State from purchase retrievability and bundle
 * strings. That result reaches uiState through LandingStateConsumer, and any failure in the chain
 * becomes State.Error. Both subscriptions are held in one CompositeDisposable that onCleared
 * disposes.
 */
package com.obnomex.feature.landing.presentation

import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx3.asObservable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.handlers.BundleStateMapper
import app.handlers.ErrorIgnoringConsumer
import app.handlers.LandingConfig
import app.handlers.LandingModel
import app.handlers.LandingResourceProvider
import app.handlers.LandingTaggingPlan
import com.obnomex.feature.premium.domain.subscription.usecase.HasRetrievableInAppPurchasesUseCase as HasRetrievablePurchasesUseCase
import com.obnomex.utils.user.store.UserSupplier
import com.obnomex.component.bundle.domain.usecase.BundleStrings
import com.obnomex.component.bundle.domain.usecase.GetBundleStringsUseCase
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import kotlinx.coroutines.flow.asStateFlow

class LandingViewModel @Inject
constructor(val landingResourceProvider: LandingResourceProvider,
            @JvmField val userSupplier: UserSupplier,
            @JvmField val taggingPlan: LandingTaggingPlan,
            val landingConfig: LandingConfig,
            hasRetrievablePurchases: HasRetrievablePurchasesUseCase,

            getBundleStrings: GetBundleStringsUseCase) : ViewModel() {

    private val disposables = CompositeDisposable()
    // uiState starts at Loading until the mapped landing state arrives.
    val uiState: MutableStateFlow<State> = kotlinx.coroutines.flow.MutableStateFlow(Loading)

    private val bundleStrings: MutableStateFlow<BundleStrings?> = kotlinx.coroutines.flow.MutableStateFlow(null)
    private val bundleStringsFlow = bundleStrings.asStateFlow()

    @JvmField val liveState = MutableLiveData<Any>()

    init {

        val authenticationObservable = userSupplier.stateFlow.asObservable()
                .map(BundleStateMapper.USER_STATE_MAPPER)
        // Emitting the current isAuthenticated first, then later mapped states, through
        // distinctUntilChanged tags the page once on start and again only when the value changes;
        // errors are ignored.
        val userObservable = Observable.concat(Observable.just(userSupplier.isAuthenticated), authenticationObservable).distinctUntilChanged()

        disposables.add(userObservable
                .map { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ taggingPlan.trackScreenPage() },
                        ErrorIgnoringConsumer,
                        Functions.EMPTY_ACTION))

        // When the restore flag is off, retrievable purchases are not queried and false is used
        // instead. The zipper combines this with the strings into the pair LandingStateMapper
        // reads, and mapping runs on the main thread.
        val landingStateSingle = Single.zip(if ((landingConfig as LandingConfigImpl).context.resources
                        .getBoolean(R.bool.landing_display_restore_subscription)) {
            hasRetrievablePurchases()
        } else Single.just(false),
                getBundleStrings.stringsFlow,
                BundleStateMapper.NOT_LOADED_FILTER).observeOn(AndroidSchedulers.mainThread())
                .map(LandingStateMapper(this))

        // Errors are turned into State.Error before they reach the consumer, so the screen
        // receives an error state rather than a failed stream.
        disposables.add(SingleOnErrorReturn<State>(landingStateSingle, { throwable: Throwable -> State.Error(throwable) }, null)
                .subscribe(LandingStateConsumer(this), Functions.ON_ERROR_MISSING))
    }

    override fun onCleared() {
        // Stops both subscriptions, so no tag or state write happens after the view model is
        // cleared.
        disposables.dispose()
        super.onCleared()
    }

    sealed class State {
        data class Success(val model: LandingModel) : State()
        data class Error(val throwable: Throwable) : State()
    }
}
