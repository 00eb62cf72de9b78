/*
 * Gathers many unrelated single-method callbacks into one class: the tag passed to the constructor
 * chooses the branch each interface method takes, and target is cast to whatever type that branch
 * needs. The branches cover player listener notifications, mapping errors to screen states for
 * landing, account deletion and social login, a gzip JSON POST over HttpURLConnection that returns
 * a CctResponse, cache progress, consent-type loading, codec scoring and keyboard content commits.
 * Methods with no when block ignore the tag, so they depend only on target being the right type. A
 * tag paired with the wrong target fails with a ClassCastException at the first cast.
 */
package app.callbacks

import app.error3.RegTokenError
import app.identity.LabeledIdentity
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.FragmentResultListener
import androidx.leanback.widget.I_2
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import cache.ProgressCallback
import androidx.media3.extractor.ts.SeiReader
import cct.CctResponse
import com.google.android.datatransport.cct.CctTransportBackend
import codec.CodecInfo
import codec.CodecLookup
import codec.CodecScorer
import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.component.account.domain.exception.CancelLoginException
import com.obnomex.component.account.domain.user.data.api.DeleteAccountApiErrorException
import com.obnomex.feature.accountmanagement.data.deleteaccount.DefaultDeleteAccountResourceProvider
import com.obnomex.feature.accountmanagement.data.deleteaccount.form.DefaultSubmitDeleteAccountFormUseCase
import com.obnomex.feature.consent.account.data.repository.IxviZoRepositoryImpl
import com.obnomex.feature.consent.account.data.repository.IxviZoTypeRepositoryImpl
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.feature.form.domain.model.RefreshAction
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import com.obnomex.feature.landing.presentation.LandingViewModel
import com.obnomex.feature.landing.presentation.tv.AndroidLandingResourceProvider
import com.obnomex.feature.search.presentation.tv.SearchFragment
import com.obnomex.feature.splash.presentation.SplashViewModel
import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentActivity
import com.obnomex.shared.common.feature.splash.presentation.BaseSplashFragment
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.encoders.EncodingException
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import com.google.android.datatransport.runtime.logging.Logging
import container.SeiConsumer
import datasource.Command
import delivery.RequestFunction
import io.reactivex.rxjava3.core.SingleEmitter
import extractor.CaptionUtil
import form.domain.usecase.FormSubmitState
import inputcontent.ContentInfoHolder
import inputhandling.CommitContentCallback
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.launch
import logmodel.JsonReader
import mediautil.ListenerEvent
import mediautil.ParsableBytes
import offline.BlockProvider
import playback.PlayerComponentListener
import playback.ValueFunction
import requests.CctRequest
import socialauth.LoginStep
import sociallogin.SocialLoginResult
import splashflow.SplashResultBlock
import streams.CompletionCallback
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.SingleOnSubscribe
import transforms.Transform
import transport.PayloadTransformer
import viewsupport.ContentPayloadBuilder
import viewsupport.ViewSupport
import widget.CompatEditText

// Each instance serves a single callback; [tag] selects which one and [target] is the captured value.
class ActionDispatcher(val tag: Int, val target: Any?) : CompletionCallback, Function<Any, Any>, PayloadTransformer,
    ListenerEvent, ValueFunction, SeiConsumer, Command,
    SuccessContinuation<ConfigContainer?, ConfigFetchHandler.FetchResponse>, RequestFunction, CodecScorer,
    ProgressCallback, CommitContentCallback, SingleOnSubscribe<Any>, Transform, FragmentResultListener, I_2 {


    /**
     * Tag 0 runs a captured no-argument lambda, tag 19 finishes a consent activity, and every
     * other tag resets the repository's consent store.
     */
    override fun run() {
        when (tag) {
            0 -> (target as () -> Unit).invoke()
            19 -> {
                val activity = target as DidomiConsentActivity
                // The pending action is cleared before finish() is called, so the activity no
                // longer holds it once it finishes.
                activity.pendingFinishAction = null
                activity.finish()
            }
            else -> (target as IxviZoRepositoryImpl).consentStore.reset()
        }
    }


    /**
     * The error tags receive a Throwable and return a state object instead of rethrowing it, so
     * the stream carries failures as ordinary values.
     */
    override fun apply(any: Any?): Any? {
        return when (tag) {
            1 -> {
                val viewModel = target as LandingViewModel
                val cause = any as Throwable
                // The message comes from a string resource on the provider's context, and the
                // original error is kept as the cause so its stack trace survives.
                val message = (viewModel.landingResourceProvider as AndroidLandingResourceProvider).context
                    .getString(2132017957)
                LandingViewModel.State.Error(Throwable(message, cause))
            }
            // Tag 2 ignores its input and always returns the captured target.
            2 -> target
            12 -> {
                val useCase = target as DefaultSubmitDeleteAccountFormUseCase
                val error = any as Throwable
                val createFormSubmitState: FormSubmitState.Error
                // Only DeleteAccountApiErrorException carries an API status, and any other
                // throwable gets the title with no refresh action.
                if (error is DeleteAccountApiErrorException) {
                    // The safe calls make the status null when apiError or its error is missing,
                    // and a null status falls through to the else branch.
                    val code = error.apiError?.error?.status
                    createFormSubmitState = when (code) {
                        // Status 400 or 403 yields Error(title, RefreshAction.Refresh(0L)), for
                        // example a 403 response produces a refreshable error.
                        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN -> FormSubmitState.Error(
                            (useCase.deleteAccountResourceProvider as DefaultDeleteAccountResourceProvider).title(),
                            RefreshAction.Refresh(0L)
                        )
                        // Status 498 and every other status build the same Error(title, null).
                        498 -> FormSubmitState.Error(
                            (useCase.deleteAccountResourceProvider as DefaultDeleteAccountResourceProvider).title(),
                            null
                        )
                        else -> FormSubmitState.Error(
                            (useCase.deleteAccountResourceProvider as DefaultDeleteAccountResourceProvider).title(),
                            null
                        )
                    }
                } else createFormSubmitState = FormSubmitState.Error(
                    (useCase.deleteAccountResourceProvider as DefaultDeleteAccountResourceProvider).title(),
                    null
                )
                createFormSubmitState
            }
            16 -> {
                // The event is encoded to a string, logged, and returned as UTF-8 bytes for
                // transport.
                val sessionEvent = any as SessionEvent
                val encode = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
                LogInstrumentation.d("EventGDTLogger", "Session Event: $encode")
                encode.toByteArray(Charsets.UTF_8)
            }
            else -> {
                // The remaining tags turn a login failure for this SocialProvider into a
                // SocialLoginResult.
                val identity = target as SocialProvider
                val error = any as Throwable
                val various = if (error is AccountException) {
                    val errorCode = error.errorCode
                    val messages = error.validationErrors as Iterable<*>
                    // The lazy delegate searches the list once, the first time regTokenError is
                    // read.
                    val regTokenError by lazy {
                        messages.firstOrNull { labeledIdentity -> labeledIdentity is RegTokenError } as? RegTokenError
                    }
                    // A RegTokenError anywhere in the list takes priority and yields a
                    // conflicting-account result whose social login step carries its regToken and
                    // the flag true.
                    regTokenError?.let {
                        SocialLoginResult.ConflictingAccountError(
                            errorCode,
                            LoginStep.SocialLoginStep(identity, it.regToken, true)
                        )
                    }
                        ?: (messages.firstOrNull() as LabeledIdentity?)?.let {
                            // Otherwise the first validation error becomes a validation result,
                            // and an empty list gives null here.
                            SocialLoginResult.SocialLoginValidationError(
                                errorCode,
                                it
                            )
                        }
                } else
                    if (error is CancelLoginException) SocialLoginResult.CancelLoginError(
                        error
                    ) else null
                // An AccountException with no usable entries, or any error that is not a cancel,
                // falls back to LoginError.
                various ?: SocialLoginResult.LoginError(error)
            }
        }
    }


    /**
     * Each tag forwards one captured value to one Player.Listener callback, and the listener to
     * notify arrives as the argument.
     */
    override operator fun invoke(any: Any?) {
        when (tag) {
            3 -> (any as Player.Listener).onMediaMetadataChanged(target as MediaMetadata)
            4 -> (any as Player.Listener).onTrackSelectionParametersChanged(target as TrackSelectionParameters)
            5 -> {
                val cueGroup = target as CueGroup
                (any as Player.Listener).onCues(cueGroup)
            }
            // Tag 6 reads playbackMetadata when the listener is called, not when this instance was
            // built.
            6 -> {
                val componentListener = target as PlayerComponentListener
                (any as Player.Listener).onMediaMetadataChanged(componentListener.player.playbackMetadata)
            }
            7 -> {
                val metadata1 = target as Metadata
                (any as Player.Listener).onMetadata(metadata1)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val cues = target as List<Cue>
                (any as Player.Listener).onCues(cues)
            }
            else -> {
                val videoSize = target as VideoSize
                (any as Player.Listener).onVideoSizeChanged(videoSize)
            }
        }
    }

    // Callback HTTP
    @Throws(IOException::class)
    override fun apply(request: CctRequest): CctResponse {
        // Posts the request payload and maps each outcome to a CctResponse, reporting network and
        // encoding failures as status codes instead of throwing them.
        val cctTransportBackend = target as CctTransportBackend
        val url = request.url
        val s = "TRuntime.CctTransportBackend"
        if (Log.isLoggable(s, Log.INFO)) {
            LogInstrumentation.i(s, java.lang.String.format("Making request to: %s", url))
        }
        // The connection is opened through an instrumentation wrapper before it is cast to
        // HttpURLConnection.
        val connection: HttpURLConnection = URLConnectionInstrumentation.openConnection(url.openConnection()) as HttpURLConnection

        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = cctTransportBackend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically, so 301, 302 and 307 reach the redirect check
        // below with their Location header.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty(
            "User-Agent",
            "datatransport/3.1.9 android/"
        )
        // The body is gzipped before sending, so the header must declare gzip.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is sent only when the request has one.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Nested use blocks close the GZIPOutputStream first, which writes the gzip trailer
            // before the connection stream closes.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    cctTransportBackend.encoder.a(
                        BufferedWriter(OutputStreamWriter(gzipOutputStream)),
                        request.payload
                    )
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses, so they must
            // be caught before IOException, and both become a synthetic 500 with no redirect and
            // 0.
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.e(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e
            )
            // An encoding failure becomes a synthetic 400.
            return CctResponse(400, null, 0L)
        } catch (e: IOException) {
            Logging.e(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e
            )
            // Any other IOException raised while writing is also reported as 400.
            return CctResponse(400, null, 0L)
        }
        // Reading the response code can still throw an IOException, which leaves the method
        // through @Throws.
        val responseCode = connection.responseCode
        val s2 = "TRuntime.CctTransportBackend"
        if (Log.isLoggable(s2, Log.INFO)) {
            LogInstrumentation.i(
                s2,
                java.lang.String.format("Status Code: %d", responseCode)
            )
        }

        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.d(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )
        // A redirect returns its code and the parsed Location, for example 307 gives
        // CctResponse(307, URL(location), 0).
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return CctResponse(responseCode, URL(location), 0L)

        } else if (responseCode != 200) {
            // Any other code that is not 200 returns that code with no URL and 0.
            return CctResponse(responseCode, null, 0L)
        }
        connection.inputStream.use { inputStream ->
            val isGzip = "gzip" == connection.getHeaderField("Content-Encoding")
            val responseStream = if (isGzip) GZIPInputStream(inputStream) else inputStream
            responseStream.use { stream ->
                val valueOf = JsonReader.read(BufferedReader(InputStreamReader(stream))).nextLong
                return CctResponse(responseCode, null, valueOf)
            }
        }
    }


    override fun consume(presentationTimeUs: Long, seiBuffer: ParsableBytes) {
        // The SEI payload is handed to CaptionUtil along with the reader's outputs.
        CaptionUtil.consume(presentationTimeUs, seiBuffer, (target as SeiReader).outputs)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // requestKey and result are ignored, and the splash block runs in viewModelScope, so it is
        // tied to the view model's lifetime.
        val value = (target as BaseSplashFragment).viewModel.value as SplashViewModel
        value.viewModelScope.launch(block = SplashResultBlock(value, null))
    }

    /**
     * Nothing is reported when the BlockProvider has no progress listener.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        (target as BlockProvider).progressListener?.let {
            var f = -1f
            // An unknown length (-1) or a zero length reports -1 and avoids dividing by zero, for
            // example 100 of 400 bytes reports 25f.
            if (requestLength != -1L && requestLength != 0L) {
                f = bytesCached.toFloat() * 100f / requestLength.toFloat()
            }
            it.onProgress(f, requestLength, bytesCached)
        }
    }

    /**
     * Forwards the index to the search fragment's selectPosition.
     */
    override fun d(i: Int) {
        (target as SearchFragment).selectPosition(i)
    }

    /**
     * Builds the consent types from a string-array resource and emits the list once, and it may
     * emit an empty list.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val consentTypes = ArrayList<ConsentDetails.Type>()
        for (s in (target as IxviZoTypeRepositoryImpl).context.resources.getStringArray(2130903040)) {
            var type: ConsentDetails.Type? = null
            try {
                // Entries that make fromString throw IllegalArgumentException, or that map to
                // null, are skipped instead of failing the Single.
                type = ConsentDetails.Type.fromString(s)
            } catch (e: IllegalArgumentException) {
            }
            if (type != null) {
                consentTypes.add(type)
            }
        }
        emitter.onSuccess(consentTypes)
    }

    /**
     * The fetched config container is ignored, and the result is an already-completed task holding
     * the captured fetch response.
     */
    override fun then(configContainer: ConfigContainer?): Task<ConfigFetchHandler.FetchResponse> {
        val fetchResponse = target as ConfigFetchHandler.FetchResponse
        return Tasks.forResult(fetchResponse)
    }

    /**
     * Scores 0 when the codec's MIME type matches neither the format's sample type nor its
     * alternate type.
     */
    override fun getScore(candidate: Any?): Int {
        val format = target as Format
        val codecInfo = candidate as CodecInfo
        val mimeType = codecInfo.mimeType
        if (mimeType != format.sampleMimeType && mimeType != CodecLookup.alternateMimeType(format)) {
            return 0
        }
        // A matching codec scores 1 only if it supports the format, with false passed as the
        // second argument.
        return if (codecInfo.isFormatSupported(format, false)) 1 else 0
    }

    override fun onCommitContent(contentInfo: ContentInfoHolder, flags: Int, opts: Bundle?): Boolean {
        val view = target as CompatEditText
        var opts = opts
        // On API 25 and above, when the read-URI grant flag is set, permission is requested first,
        // and a failed request returns false.
        if (Build.VERSION.SDK_INT >= 25 && (flags and androidx.core.view.inputmethod.InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                contentInfo.impl.requestPermission()
            } catch (e: Exception) {
                return false
            }
            val inputContentInfo: Parcelable =
                contentInfo.impl.inputContentInfo as Parcelable
            // The incoming bundle is copied, not modified, before the content info is stored under
            // the extra key.
            opts = if (opts == null) Bundle() else Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val impl = contentInfo.impl
        // The clip holds the content description and a single item for the content URI.
        val clipData = ClipData(
            impl.description,
            ClipData.Item(impl.contentUri)
        )
        // The builder starts from the clip with source value 2, then receives the link URI and the
        // options.
        val payloadBuilder = ContentPayloadBuilder(clipData, 2)
        val linkUri = impl.linkUri
        val builder = payloadBuilder.builder
        builder.setLinkUri(linkUri)
        builder.setExtras(opts)
        // The commit counts as handled only when performReceiveContent returns null.
        return ViewSupport.performReceiveContent(view, builder.build()) == null
    }
}
