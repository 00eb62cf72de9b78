package com.obnomex.feature.landing.presentation

import Hs.w_2
import kotlinx.coroutines.flow.MutableStateFlow
import Xu.j_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.handlers.BundleStateMapper
import app.handlers.ErrorIgnoringConsumer
import app.handlers.LandingConfig
import app.handlers.LandingModel
import app.handlers.LandingResourceProvider
import app.handlers.LandingTaggingPlan
import app.result.HasRetrievablePurchasesUseCase
import app.user.state.UserSupplier
import com.obnomex.component.bundle.domain.usecase.BundleStrings
import com.obnomex.component.bundle.domain.usecase.GetBundleStringsUseCase
import javax.inject.Inject
import ts.b
import us.m_2
import us.s_2
import vs.a_2
import zs.c_2
import kotlinx.coroutines.flow.asStateFlow

class LandingViewModel @Inject
constructor(val landingResourceProvider: LandingResourceProvider,
            private val userSupplier: UserSupplier,
            private val taggingPlan: LandingTaggingPlan,
            val landingConfig: LandingConfig,
            hasRetrievablePurchases: HasRetrievablePurchasesUseCase,

            getBundleStrings: GetBundleStringsUseCase) : ViewModel() {

    private val disposables = a_2()
    // uiState starts at BlockLayout until the mapped landing state arrives.
    val uiState: MutableStateFlow<State> = kotlinx.coroutines.flow.MutableStateFlow(BlockLayout)

    private val bundleStrings: MutableStateFlow<BundleStrings?> = kotlinx.coroutines.flow.MutableStateFlow(null)
    private val bundleStringsFlow = bundleStrings.asStateFlow()

    val liveState = MutableLiveData<Any>()

    init {

        val authenticationObservable = j_2.g(userSupplier.authenticationState)
                .h(BundleStateMapper.USER_STATE_MAPPER)
        val userObservable = m_2.a(m_2.g(userSupplier.authenticatedProfileObservable), authenticationObservable).d()

        // The screen page is tagged on each emission of the combined user streams. Errors go to
        // ErrorIgnoringConsumer.
        disposables.b(userObservable
                .h { it }
                .i(b.a())
                .k({ taggingPlan.trackScreenPage() },
                        ErrorIgnoringConsumer,
                        c_2.c))

        // When this boolean resource is false, the purchase use case is never called and false is
        // used instead. LandingStateMapper reads the same resource to hide the restore action.
        val landingStateSingle = s_2.o(if ((landingConfig as LandingConfigImpl).context.resources
                        .getBoolean(R.bool.landing_display_restore_subscription)) {
            hasRetrievablePurchases()
        } else s_2.e(false),
                getBundleStrings.stringsFlow,
                BundleStateMapper.NOT_LOADED_FILTER).g(b.a())
                .f(LandingStateMapper(this))

        // Failures become State.Error, so uiState still receives a value.
        disposables.b(w_2(landingStateSingle, { throwable: Throwable -> State.Error(throwable) }, null)
                .i(LandingStateConsumer(this), c_2.e))
    }

    override fun onCleared() {
        // Subscriptions are disposed here so none outlives the ViewModel.
        disposables.a()
        super.onCleared()
    }

    sealed class State {
        data class Success(val model: LandingModel) : State()
        data class Error(val throwable: Throwable) : State()
    }
}
