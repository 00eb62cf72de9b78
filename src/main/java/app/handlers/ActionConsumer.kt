/*
 * Runs one of sixteen behaviours for each RxJava emission, chosen by the integer kind fixed at
 * construction. Each behaviour casts the shared target and the emitted item to the types it
 * expects. Kinds 0–14 each have their own branch, and every other value goes to the
 * tagging-subscriptions branch. The behaviours update view-model state and LiveData, report errors
 * to tagging and logging, initialize the consent SDK and recompute newsletter fields. A kind
 * paired with the wrong target or item type fails with ClassCastException, but only when accept
 * runs.
 */
package app.handlers

import app.iptv.headers.IptvHomeIdHeaderCoroutine
import app.lifecycle.Event2
import app.newsletter2.NewsletterSubscription
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.component.layout.presentation.TargetNavigationViewModel
import com.obnomex.component.navigation.domain.usecase.NavigationEvent
import com.obnomex.component.time.api.DefaultTimeRepository
import com.obnomex.feature.authentication.domain.sociallogin.usecase.SubmitSocialLoginUseCase
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.feature.consent.device.domain.usecase.DefaultUpdateDeviceConsentUseCase
import com.obnomex.feature.epg.presentation.EpgProgramViewModel
import com.obnomex.feature.form.domain.model.item.field.NewsletterToggleField
import com.obnomex.feature.form.domain.model.item.field.NewsletterValueField
import com.obnomex.feature.landing.presentation.LandingViewModel
import com.obnomex.feature.newslettersubscription.data.repository.NewsletterValueFieldsRepository
import com.obnomex.feature.search.presentation.SearchViewModel
import com.obnomex.feature.splash.domain.usecase.tasks.AutoLoginTask
import com.obnomex.feature.splash.domain.usecase.tasks.BrileBexConversionTask
import com.obnomex.plugin.consent.didomi.DidomiDeviceConsentStateProvider
import com.obnomex.plugin.google.firebase.FACollectionEnablingObserver
import com.obnomex.plugin.tealium.TealiumTaggingPlan
import com.obnomex.shared.common.feature.authentication.strategy.IptvHomeIdHeaderStrategy
import com.google.firebase.analytics.FirebaseAnalytics
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import consent.ConsentCallback
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import com.obnomex.feature.search.data.model.SearchResult
import java.time.Duration
import java.time.Instant
import java.util.Locale
import java.util.Optional

/**
 * Consumer whose behaviour is selected by [kind] and which acts on [target].
 */
class ActionConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any> {

    /**
     * Newsletter variant: the field list becomes the target and kind is fixed at 3, which selects
     * the field recomputation branch in accept.
     */
    constructor(repository: NewsletterValueFieldsRepository, fields: ArrayList<*>) : this(fields, 3)

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        when (kind) {
            // Passes the emitted string as the second argument of the landing selection update,
            // with null as the first.
            0 -> {
                (target as LandingViewModel).selectedValueState.updateState(null, t as String)
            }
            1 -> {
                val consentDetails = t as ConsentDetails
                // Turns Firebase Analytics collection on or off to match whether consent was
                // given, using the observer's context.
                FirebaseAnalytics.getInstance((target as FACollectionEnablingObserver).context)
                    .setAnalyticsCollectionEnabled(consentDetails.consentGiven)
            }
            2 -> {
                val strategy = target as IptvHomeIdHeaderStrategy
                // The emitted item is ignored; each emission launches a new
                // IptvHomeIdHeaderCoroutine in the strategy's own scope.
                strategy.coroutineScope.launch(block = IptvHomeIdHeaderCoroutine(strategy, null))
            }
            // Each field's value becomes the AND of the subscription states found for its paths.
            // The fields are changed in place, so the new values show through the target list.
            3 -> {
                val subscriptions = t as List<NewsletterSubscription>
                val updatedFields = (target as ArrayList<NewsletterValueField>).map { field ->
                    val current: List<Boolean?> = field.paths.map { path ->
                        subscriptions.firstOrNull {
                            // Locale.ROOT keeps lowercasing independent of the device language.
                            // With duplicate codes the first subscription wins, and a path with no
                            // match yields null.
                            it.code.name.lowercase(Locale.ROOT) == path
                        }?.subscribed
                    }
                    // A single unknown subscription state makes the whole field unknown
                    field.value = current.reduceOrNull { acc: Boolean?, b: Boolean? ->
                        if (acc != null && b != null) acc && b else null
                    }
                    // Example: for paths [a, b] with a subscribed and b not, the value is false;
                    // if b has no match it is null; with no paths at all, reduceOrNull gives null.
                    field
                }
                // Recompute header toggle field to detect coherency with descendants
                val toggleFields = updatedFields.filterIsInstance<NewsletterToggleField>()
                // Only the first header toggle acts as header; any further header toggles are
                // counted as sub-fields.
                val header = toggleFields
                    .firstOrNull { newsletterToggleField -> newsletterToggleField.isHeader }
                header?.let { h ->
                    val subFields = toggleFields - h
                    // The header is true when there are no sub-toggles or every sub-toggle is
                    // exactly true; a null or false sub-toggle makes it false, never null.
                    h.value = subFields.isEmpty() || subFields.all { newsletterToggleField -> newsletterToggleField.value == true }
                }
            }
            // postValue can be called off the main thread; the navigation event is wrapped in
            // Event2 before delivery.
            4 -> {
                (target as EpgProgramViewModel).navigationEvent.postValue(Event2(t as NavigationEvent))
            }
            5 -> {
                val sdk = (target as DidomiDeviceConsentStateProvider).didomiSdk
                // The lock on the SDK holder turns the initialized check and the initialize call
                // into one step per holder, so two emissions cannot both start initialization.
                synchronized(sdk) {
                    if (Didomi.getInstance().isInitialized()) {
                        // If the SDK is already initialized but not yet ready, this emission
                        // publishes nothing.
                        if (Didomi.getInstance().isReady()) {
                            sdk.readyPublisher.publish(Didomi.getInstance())
                        }
                    } else {
                        try {
                            val application = sdk.context.applicationContext as Application
                            val androidTvEnabled = sdk.context.resources.getBoolean(2131034117)
                            val countryCode = sdk.context.getString(2132017571)
                            val appLaunchValues = (sdk.config as ConfigImpl).appLaunchValues()
                            // A missing override key is treated as no override rather than as an
                            // initialization failure.
                            val noticeIdOverride = try {
                                ConfigImpl.getString(appLaunchValues, "didomiNoticeIdOverride")
                            } catch (e: MissingAppLaunchKeyException) {
                                null
                            }
                            // A blank override also falls back to the notice id from resources.
                            val noticeId = noticeIdOverride?.takeUnless { it.isBlank() }
                                ?: sdk.context.getString(2132017636)
                            val didomi = Didomi.getInstance()
                            val apiKey = sdk.context.getString(2132017538)
                            // The same notice id is reused for TV only when the TV flag is set;
                            // otherwise tvNoticeId stays null.
                            didomi.initialize(
                                application,
                                DidomiInitializeParameters(
                                    apiKey = apiKey,
                                    noticeId = noticeId,
                                    tvNoticeId = if (androidTvEnabled) noticeId else null,
                                    androidTvEnabled = androidTvEnabled,
                                    countryCode = countryCode
                                )
                            )
                            // Callbacks are registered after initialize; ConsentCallback is told
                            // apart by 0 for ready and 1 for error.
                            Didomi.getInstance().onReady(ConsentCallback(sdk, 0))
                            Didomi.getInstance().onError(ConsentCallback(sdk, 1))
                        } catch (e: Exception) {
                            // Any exception during setup, including a failed cast of the config,
                            // is reported only by its class name and is not rethrown.
                            sdk.taggingPlan.reportDidomiInitError(e.javaClass.simpleName)
                        }
                    }
                }
            }
            // Ignores the emitted item and only signals that config loading started.
            6 -> {
                (target as ConfigImpl).onLoadingStarted()
            }
            7 -> {
                val viewModel = target as SearchViewModel
                // Clears the loading flag before storing the result, then reports that results
                // loaded.
                viewModel.loading.value = false
                viewModel.searchResult.value = t as SearchResult
                viewModel.taggingPlan.reportSearchResultsLoaded()
            }
            8 -> {
                (target as SubmitSocialLoginUseCase).taggingPlan.reportSocialLoginSubmitted()
            }
            9 -> {
                (target as TargetNavigationViewModel).navigationEvent.postValue(Event2(t as NavigationEvent))
            }
            10 -> {
                val throwable = t as Throwable
                val task = target as AutoLoginTask
                val errorTagger = task.errorTagger
                val simpleName = throwable.javaClass.simpleName
                val message = throwable.message
                // Account errors are tagged with their code and raw message. Other errors get the
                // message, a separator and the stack trace, or only the stack trace when the
                // message is null or blank.
                if (throwable is AccountException) {
                    errorTagger.reportError(simpleName, throwable.code.toString(), message)
                } else {
                    val builder = StringBuilder()
                    if (message != null && !message.isBlank()) {
                        builder.append(message)
                        builder.append("\n--- Stack Trace ---\n")
                    }
                    errorTagger.reportError(simpleName, "", builder.append(throwable.stackTraceToString()).toString())
                }
                // Logging happens for both kinds of error, with no extra attributes.
                task.errorLogger.log(throwable, emptyMap())
            }
            11 -> {
                val task = target as BrileBexConversionTask
                task.errorLogger.log(t as Throwable, emptyMap())
                // Every error also clears the held link.
                task.linkHolder.link = null
            }
            // setValue updates synchronously, so this emission must arrive on the main thread,
            // unlike the postValue branches.
            12 -> {
                (target as MutableLiveData<Any>).value = t
            }
            // Reports only the error's class name, not its message.
            13 -> {
                (target as DefaultUpdateDeviceConsentUseCase).taggingPlan
                    .reportConsentUpdateError((t as Throwable).javaClass.simpleName)
            }
            14 -> {
                val repository = target as DefaultTimeRepository
                // The offset is the server instant minus local now by the repository clock: server
                // 10:00:05 against local 10:00:00 gives +5s, and a server behind the device gives
                // a negative duration.
                repository.serverTimeOffset = Duration.between(Instant.now(repository.clock), t as Instant)
            }
            else -> {
                // Reached by any kind outside 0–14. An empty Optional leaves the current
                // subscriptions unchanged; otherwise they are replaced by a list copy of the
                // collection.
                val collection = (t as Optional<Collection<*>>).orElse(null)
                if (collection != null) {
                    (target as TealiumTaggingPlan).subscriptions = collection.toList()
                }
            }
        }
    }
}
