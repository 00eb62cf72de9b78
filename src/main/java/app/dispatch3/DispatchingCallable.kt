/*
 * Wraps one payload and a case number so that unrelated pieces of work can be handed to anything
 * that accepts a Callable, with call() choosing the branch by caseIndex. Each branch casts payload
 * to the type it expects, so a mismatched pair fails with ClassCastException only when call()
 * runs, not at construction. Branches build account forms, read stored config and bundled strings,
 * resolve consent, run splash tasks that return TaskResult, and pass the payload straight to
 * static helpers. The object holds only two vals; all work happens inside call(), and results come
 * back as Any? for the caller to cast.
 */
package app.dispatch3

import app.ads3.DalviTraAdAdapter
import advertisingid.Availability
import advertisingid.Unavailable
import app.consent5.ConsentState
import app.consent5.NotSetConsent
import app.consent7.DeviceConsents
import form3.FormBuilder
import form4.Form
import parsing.StreamParser
import com.obnomex.feature.splash.domain.usecase.tasks.TaskResult
import com.obnomex.component.bundle.domain.usecase.BundleStrings
import com.obnomex.component.bundle.domain.usecase.GetBundleStringsUseCase
import com.obnomex.component.bundle.repository.BundleRepository
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.accountmanagement.data.changeemail.ChangeEmailFormRepository
import com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailFormFactory
import com.obnomex.feature.accountmanagement.data.changepassword.ChangePasswordFormRepository
import com.obnomex.feature.accountmanagement.data.changepassword.DefaultChangePasswordFormFactory
import com.obnomex.feature.authentication.data.completeaccount.CompleteAccountFormRepositoryImpl
import com.obnomex.feature.communication.data.CommunicationsFormRepositoryImpl
import com.obnomex.feature.form.data.FormDslErrorException
import com.obnomex.feature.pushnotification.domain.PushNotificationManagementFormRepository
import com.obnomex.feature.splash.domain.usecase.tasks.AdvertisingIdTask
import com.obnomex.feature.splash.domain.usecase.tasks.BundleTask
import com.obnomex.feature.splash.domain.usecase.tasks.CampaignAttributionTask
import com.obnomex.feature.splash.domain.usecase.tasks.GooglePlayServicesTask
import com.obnomex.feature.splash.domain.usecase.tasks.InterstitialTask
import com.obnomex.feature.splash.domain.usecase.tasks.TaskDetails
import com.obnomex.feature.splash.inject.SplashModule
import com.obnomex.plugin.advertisingid.domain.AdvertisingIdStore
import com.obnomex.plugin.advertisingid.google.data.GoogleAdvertisingIdSource
import com.obnomex.plugin.google.services.GoogleApiAvailabilityManagerImpl
import com.obnomex.plugin.sfr.feature.authentication.SfrPartnerLoginTask
import com.obnomex.shared.common.feature.fields.data.factory.EmptyFormFactory
import com.obnomex.shared.common.feature.layout.HandleLayoutRedirectionActionForRevokeDeviceUseCaseImpl
import com.obnomex.utils.coroutines.DefaultDispatcherProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.newrelic.agent.android.aei.AEITraceReporter
import com.npaw.balancer.providers.P2pProvider
import android.content.res.AssetFileDescriptor
import androidx.media3.exoplayer.ExoPlayer
import androidx.work.impl.utils.IdGenerator
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.time.Duration
import java.util.Optional
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import okio.buffer
import okio.source
import org.json.JSONException
import org.json.JSONObject

/** Runs one of several unrelated tasks on [payload], chosen by [caseIndex]. */
class DispatchingCallable(
    val payload: Any?,
    val caseIndex: Int,
) : Callable<Any?> {

    /**
     * Indices 0 to 20 each pick a branch; every other value, negative ones included, falls to the
     * last branch, which executes the form value loading use case. Index 6 throws
     * FormDslErrorException every time, and IOException can escape index 4 for read errors other
     * than a missing file.
     */
    @Throws(FormDslErrorException::class, IOException::class)
    override fun call(): Any? = when (caseIndex) {
        0 -> run {
            val repository = payload as ChangeEmailFormRepository
            // A missing user stops the branch with IllegalStateException before any form is built.
            val user = repository.userSupplier.getUser() ?: throw IllegalStateException("User not connected")
            val factory = repository.changeEmailFormFactory as DefaultChangeEmailFormFactory
            // A null or empty email yields a one-step form built by createAddEmailStep; any other
            // value yields a one-step form from createChangeEmailStep, seeded with that email.
            user.email.let { email ->
                if (email.isNullOrEmpty()) {
                    FormBuilder().apply {
                        addStep {
                            factory.createAddEmailStep()
                        }
                    }.build()
                } else {
                    FormBuilder().apply {
                        addStep {
                            factory.createChangeEmailStep(email)
                        }
                    }.build()
                }
            }
        }
        1 -> run {
            // The factory must be the default implementation, or the cast throws before the
            // builder is created.
            val factory = (payload as ChangePasswordFormRepository).changePasswordFormFactory as DefaultChangePasswordFormFactory
            FormBuilder().apply {
                addStep {
                    factory.createChangePasswordStep()
                }
            }.build()
        }
        2 -> run {
            (payload as CommunicationsFormRepositoryImpl).communicationsFormFactory.create()
        }
        3 -> run {
            (payload as RemoteConfigComponent).b("firebase")
        }
        4 -> run {
            val client = payload as ConfigStorageClient
            // Locking on the client serialises this read with any other code that synchronises on
            // the same instance.
            synchronized(client) {
                var fileInputStream: FileInputStream? = null
                try {
                    fileInputStream = client.a.openFileInput(client.b)
                    // The buffer is sized from available() and filled by a single read call, so
                    // the JSON text is whatever that one read returned.
                    val available = fileInputStream.available()
                    val bytes = ByteArray(available)
                    fileInputStream.read(bytes, 0, available)
                    val json = String(bytes, charset("UTF-8"))
                    ConfigContainer.a(JSONObject(json))
                } catch (e: JSONException) {
                    null
                } catch (e: FileNotFoundException) {
                    null
                } finally {
                    // The stream is closed on every path, including the two null returns.
                    fileInputStream?.close()
                }
            }
        }
        5 -> run {
            val useCase = payload as GetBundleStringsUseCase
            try {
                // Any exception from building the adapter, opening the file or parsing is caught
                // below and becomes an empty Optional.
                val adapter = useCase.lazyStrings.value.adapter<BundleStrings>(
                    BundleStrings::class.java,
                    emptySet(),
                    null
                )
                val source = useCase.getBundleStringsSourceUseCase.fileReader
                    .open("json/strings.json")
                    ?.source()
                    ?.buffer()
                // A null from open means no source to read, which gives an empty Optional; use
                // closes the source once parsing ends, even if parsing throws.
                if (source != null) {
                    // ofNullable turns a null parse result into an empty Optional rather than
                    // failing.
                    source.use { Optional.ofNullable(adapter.fromJson(it)) }
                } else {
                    Optional.empty()
                }
            } catch (e: Exception) {
                Optional.empty<BundleStrings>()
            }
        }
        6 -> run {
            (payload as PushNotificationManagementFormRepository).changeEmailFormFactoryPlaceholder as EmptyFormFactory
            // The cast above only checks the factory type; the branch then throws unconditionally,
            // so no form is ever returned here.
            throw FormDslErrorException(
                Form::class.java.simpleName,
                "We could not find a form matching this alias"
            )
        }
        7 -> run {
            val useCase = payload as HandleLayoutRedirectionActionForRevokeDeviceUseCaseImpl
            useCase.devicesManagementCenterTaggingPlan.reportRevokeDevice()
            // Unit is returned so the caller receives a value once the report has been made.
            Unit
        }
        8 -> run {
            val deviceConsents = payload as DeviceConsents
            // Decided wraps the same consents object only when isDecided() is true; otherwise the
            // shared NOT_SET value is returned.
            if (deviceConsents.isDecided()) ConsentState.Decided(deviceConsents) else NotSetConsent.NOT_SET
        }
        9 -> run {
            // The descriptor comes back unchanged, and a null payload returns null.
            payload as AssetFileDescriptor?
        }
        10 -> run {
            val task = payload as AdvertisingIdTask
            try {
                val source = task.advertisingIdSource as GoogleAdvertisingIdSource
                val advertisingId: Availability = try {
                    // Any of the three exceptions caught below turns the outcome into Unavailable
                    // instead of failing the task.
                    val info = AdvertisingIdClient.a(source.context)
                    val id = info.a
                    // A limited-tracking id is treated as unavailable
                    if (id != null && !info.b) {
                        Availability.Available(id, "google_advertising_id")
                    } else {
                        Unavailable
                    }
                } catch (e: IOException) {
                    Unavailable
                } catch (e: GooglePlayServicesNotAvailableException) {
                    Unavailable
                } catch (e: GooglePlayServicesRepairableException) {
                    Unavailable
                }
                (task.advertisingIdConsumer as AdvertisingIdStore).advertisingId = advertisingId
                TaskResult(true, true, TaskDetails.StatusCode(0))
            } catch (e: IllegalStateException) {
                task.stackTraceTaggingPlan.reportStackTrace(e, emptyMap())
                TaskResult(false, false, TaskDetails.StatusCode(-1))
            }
        }
        11 -> run {
            val task = payload as BundleTask
            val refreshed = try {
                // A normal refresh copies its Boolean into both result flags; any exception is
                // reported and counted as false, so both flags are then false.
                BundleRepository.refresh(task.bundleRepository)
            } catch (e: Exception) {
                task.stackTraceTaggingPlan.reportStackTrace(e, emptyMap())
                false
            }
            TaskResult(refreshed, refreshed)
        }
        12 -> run {
            val manager = (payload as CampaignAttributionTask).googleApiAvailabilityManager as GoogleApiAvailabilityManagerImpl
            // Gives true only when the returned code equals ConnectionResult.SUCCESS; any other
            // code gives false.
            GoogleApiAvailability.d.c(manager.context, GoogleApiAvailabilityLight.a) == ConnectionResult.SUCCESS
        }
        13 -> run {
            val task = payload as GooglePlayServicesTask
            val manager = task.googleApiAvailabilityManager as GoogleApiAvailabilityManagerImpl
            val status = GoogleApiAvailability.d.c(manager.context, GoogleApiAvailabilityLight.a)
            // ProviderInstaller is called only when the status check returned SUCCESS, and
            // anything it throws is swallowed.
            if (status == ConnectionResult.SUCCESS) {
                try {
                    ProviderInstaller.a(task.context)
                } catch (e: Exception) {
                    // Provider installation failures are ignored
                }
            }
            // Both flags are always true; the status code is the raw status when
            // GoogleApiAvailability.d.d returns true for it, and SUCCESS otherwise.
            TaskResult(
                true,
                true,
                TaskDetails.StatusCode(if (GoogleApiAvailability.d.d(status)) status else ConnectionResult.SUCCESS)
            )
        }
        14 -> run {
            val task = payload as InterstitialTask
            val config = (task.interstitialConfig as SplashModule.ApplaunchInterstitialConfig).config as ConfigImpl
            // Only the exact string "1" turns interstitials on; any other value counts as off.
            val interstitialOn = ConfigImpl.getString(config.getValues(), "interstitialOn") == "1"
            val allowed = task.elroZa.isAllowed(Duration.ZERO)
            val showInterstitial = interstitialOn && allowed
            // The flags are the inverse of the show decision: with interstitialOn and allowed both
            // true, the result is (false, false, Interstitial(true)); if either is false, it is
            // (true, true, Interstitial(false)).
            TaskResult(!showInterstitial, !showInterstitial, TaskDetails.Interstitial(showInterstitial))
        }
        15 -> run {
            // These three branches hand the cast payload to a static helper and return its result
            // unchanged.
            IdGenerator.b(payload as IdGenerator)
        }
        16 -> run {
            AEITraceReporter.a(payload as AEITraceReporter)
        }
        17 -> run {
            P2pProvider.a(payload as ResponseBody)
        }
        18 -> run {
            // A null player yields null; otherwise the player's position in milliseconds is
            // divided by 1000.0, so 2500 ms gives 2.5.
            val player = (payload as DalviTraAdAdapter).getPlayer() as ExoPlayer?
            player?.let { (it as androidx.media3.exoplayer.ExoPlayer).currentPosition / 1000.0 }
        }
        19 -> run {
            val task = payload as SfrPartnerLoginTask
            // The cast only checks the provider type; its value is not used, since the IO
            // dispatcher is named directly below.
            task.dispatcherProvider as DefaultDispatcherProvider
            // runBlocking holds the calling thread until login completes on the IO dispatcher,
            // then returns its result.
            runBlocking(Dispatchers.IO) { task.login() }
        }
        20 -> run {
            // The stream is passed on with null as the second argument, and the parser's result is
            // returned as is.
            StreamParser.parse(payload as ByteArrayInputStream, null)
        }
        else -> run {
            (payload as CompleteAccountFormRepositoryImpl).loadFormValueFieldsUseCase.execute()
        }
    }
}
