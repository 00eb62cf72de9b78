package com.obnomex.plugin.newrelic.analytics

import analytics.newrelic.CustomEventReporter
import analytics.newrelic.HandledExceptionReporter
import analytics.newrelic.NewRelicAttributesSetter
import analytics.newrelic.NewRelicTaggingPlanRunner
import analytics.newrelic.NewRelicUserIdListener
import android.content.Context
import com.obnomex.component.config.domain.Config
import com.obnomex.component.profile.ProfileStoreSupplier
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.utils.logging.StackTraceTaggingPlan
import com.obnomex.utils.platform.inject.BedrockVersionName
import com.obnomex.utils.platform.inject.PlatformCode
import com.obnomex.utils.user.store.UserSupplier
import googleservices.IsGoogleApiAvailableUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Tagging plan that reports to New Relic: handled errors with their context values, and custom
 * "BrFront" events. At creation it sets the Play Services attribute and starts reporting each profile selection
 * and the session's user id.
 */
@Singleton
class NewRelicTaggingPlan @Inject constructor(
    app: Context,
    dispatcherProvider: DispatcherProvider,
    sessionStateSupplier: UserSupplier,
    profileIdSupplier: ProfileStoreSupplier,
    isGoogleApiAvailable: IsGoogleApiAvailableUseCase,
    @JvmField val config: Config,
    @PlatformCode platformCode: String,
    @BedrockVersionName bedrockVersionName: String,
) : StackTraceTaggingPlan {

    val isGoogleApiAvailableUseCase: IsGoogleApiAvailableUseCase = isGoogleApiAvailable

    val profileStoreSupplier: ProfileStoreSupplier = profileIdSupplier

    private val scope = CoroutineScope(dispatcherProvider.io + SupervisorJob())

    init {
        scope.launch { NewRelicAttributesSetter(this@NewRelicTaggingPlan)() }
        scope.launch { NewRelicTaggingPlanRunner(this@NewRelicTaggingPlan)() }
        // The session's user id tags New Relic's data; with nobody logged in it is removed.
        scope.launch { sessionStateSupplier.stateFlow.collect(NewRelicUserIdListener::accept) }
    }

    /** Records the custom event [actionName] with [attributes], and a breadcrumb of the same name. */
    fun recordEvent(actionName: String, attributes: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = CustomEventReporter(actionName, attributes, this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun trackError(throwable: Throwable, infos: Map<String, Any>) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = HandledExceptionReporter(throwable, infos, null) as suspend CoroutineScope.() -> Unit)
    }
}
