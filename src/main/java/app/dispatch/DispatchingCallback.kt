/*
 * Runs one of many small, unrelated handlers behind a single `Function1`. The handlers include
 * fragment state renderers, form-step builders, coroutine launches, predicates, collection-element
 * formatting and an HTTP response cache writer. `target` is the receiver fixed at construction,
 * and `p1` is the argument given to `invoke`. `invoke` switches on `opcode`, and the chosen branch
 * casts both values to the types it expects, so a mismatched pair fails with `ClassCastException`.
 * Branches that compute something return it directly; the rest fall through to return `Unit`. One
 * branch builds another instance with code 18 so that cancelling a dialog finishes the activity.
 */
package app.dispatch

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import cachesource.CacheWritingSource
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.navigation.domain.usecase.NavigationResolution
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailFormFactory
import com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailResourceProvider
import com.obnomex.feature.accountmanagement.data.changepassword.DefaultChangePasswordFormFactory
import com.obnomex.feature.accountmanagement.presentation.changepassword.AndroidChangePasswordResourceProvider
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostInitialScreen
import com.obnomex.feature.catalog.presentation.feature.pelmemex.ContextualRemoveContentViewModel
import com.obnomex.feature.catalog.presentation.feature.pelmemex.RemoveContentDismissed
import com.obnomex.feature.catalog.presentation.feature.pelmemex.RemoveContentLoading
import com.obnomex.feature.catalog.presentation.tv.ZalraTiaFragment
import com.obnomex.feature.consent.account.presentation.tv.factory.DefaultTvIxviZoFormFactory
import com.obnomex.feature.consent.device.ConsentErrorManagementMode
import com.obnomex.feature.consent.device.EntryScreenHint
import com.obnomex.feature.epg.presentation.tv.EpgProgramFragment
import com.obnomex.feature.form.domain.model.ChangePasswordFormDestination
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.landing.presentation.LandingChildCallback
import com.obnomex.feature.landing.presentation.tv.LandingFragment
import com.obnomex.feature.onboarding.presentation.DefaultInitialRequestedOffersValueImpl
import com.obnomex.feature.onboarding.presentation.NavigateToMiroTraEvent
import com.obnomex.feature.onboarding.presentation.NavigateToLandingEvent
import com.obnomex.feature.onboarding.presentation.NavigateToSubscriptionEvent
import com.obnomex.feature.onboarding.presentation.OnBoardingChildCallback
import com.obnomex.feature.onboarding.presentation.OnBoardingFragment
import com.obnomex.feature.onboarding.presentation.OnBoardingViewModel
import com.obnomex.feature.player.domain.queue.item.AudioQueueItem
import com.obnomex.feature.player.domain.queue.item.LiveQueueItem
import com.obnomex.feature.player.presentation.control.ContentAdvisoryViewHandler
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.presentation.subscription.SubscriptionFlowCallback
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.Profile
import com.obnomex.feature.profile.presentation.edit.EditProfileViewModel
import com.obnomex.feature.profile.presentation.list.ProfileListFragment
import com.obnomex.feature.profile.presentation.list.ProfileListViewModel
import com.obnomex.feature.profile.presentation.updateavatar.UpdateAvatarFragment
import com.obnomex.feature.profile.presentation.updateavatar.UpdateAvatarViewModel
import com.obnomex.feature.splash.DefaultSplashPresenter
import com.obnomex.feature.splash.presentation.SplashState
import com.obnomex.feature.splash.presentation.SplashViewModel
import com.obnomex.plugin.lottie.LottieSplashPresenter
import com.obnomex.shared.common.feature.httpcache.OkHttpCacheImpl
import com.obnomex.shared.common.feature.httpcache.OkHttpResponseSerializer
import com.obnomex.shared.common.feature.splash.presentation.BaseSplashFragment
import com.obnomex.shared.tv.activity.SplashActivity
import com.obnomex.shared.tv.component.deeplink.StandaloneContentActivity
import com.obnomex.utils.fragment.FragmentResultViewModel
import com.google.android.gms.common.GoogleApiAvailability
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import completion.CompletionListener
import coroutinehelpers.CoroutineLauncher
import deviceconsent.DeviceConsentLauncher
import dialogs.CancelListenerAdapter
import dimensions.DimensionResolver
import app.diskcache.CacheEditor
import diskcache.ResponseDiskCache
import dispatchers.MainDispatcherHolder
import editprofile.OnProfileRemovedBlock
import events.ConsumableEvent
import fragmentutils.FragmentExtensions
import fragmenttransactions.FragmentTransactions
import handlers.ValueHandler
import httpstatus.ResponseStatusLine
import insets.WindowInsetValues
import journalcache.JournalDiskCache
import kotlin.NoWhenBranchMatchedException
import landingargs.LandingArguments
import landingstate.ViewState
import lazyvalue.LazyValue
import lookup.IndexedValues
import app.navigation3.NavigationGuard
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.buffer
import onboardingnav.OriginEntries
import parcelargs.ParcelableArgs
import app.playback.error.PlaybackError
import profilelist.ProfileItem
import profilelist.ProfileSelectedBlock
import ranges.ClosedLongSpan
import removecontent.ContextualRemoveContentDialog
import scopes.ScopeExtensions
import selfaware.SelfAwareCollection
import selfaware.SelfAwareMap
import splash.SplashCompleteAccount
import splash.SplashConsentRequired
import splash.SplashDeepLinkReady
import splash.SplashExit
import splash.SplashExternalRoute
import splash.SplashRelaunch
import splash.SplashRelaunchBlock
import splash.SplashSecondaryRoute
import splash.SplashStarted
import splashcallbacks.CompleteAccountCallback
import splashcallbacks.ConsentCallback
import splashcallbacks.ExternalRouteCallback
import splashcallbacks.SecondaryRouteCallback
import strings.StringConcat
import subscriptionnav.SubscriptionNavigation
import updateprompt.UpdatePromptBlock
import java.io.Serializable

/**
 * Runs one of several callbacks, chosen by [opcode], against [target].
 */
class DispatchingCallback(@JvmField val target: Any?, @JvmField val opcode: Int) : Function1<Any?, Any?> {

    /**
     * Builds the cache-writing variant: the response becomes `target` and the code is 14. The
     * cache argument is not kept, so `invoke` must later receive the disk editor as `p1`.
     */
    constructor(cache: OkHttpCacheImpl, response: Response) : this(response, 14)

    /**
     * The cast-heavy body relies on each caller pairing an `opcode` with a `target` and argument
     * of the matching types. Any code without its own branch, including negative or out-of-range
     * values, reaches the final `else` branch.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_EXPRESSION", "DEPRECATION")
    override fun invoke(p1: Any?): Any? {
        // Branch order does not matter here because the codes are distinct constants. Codes 0 to
        // 28 are handled explicitly, and everything else is treated as a navigation resolution for
        // `StandaloneContentActivity`.
        when (opcode) {
            // Renders the remove-content dialog's result state. The dismissed state closes the
            // dialog, loading switches the animator, and the error state rebuilds the visible
            // texts.
            6 -> {
                val fragment = target as ContextualRemoveContentDialog
                val resultState = p1 as ContextualRemoveContentViewModel.ResultState
                when (resultState) {
                    // A dismissal needs no view updates, so the view holder is not touched on this
                    // path.
                    RemoveContentDismissed -> fragment.dismiss()
                    RemoveContentLoading -> {
                        fragment.viewHolder?.apply {
                            // Child index 1 of the animator is the view shown while loading. The
                            // inequality check skips the assignment when that child is already
                            // displayed. When `viewHolder` is null (for example before the view
                            // exists), nothing happens.
                            if (viewAnimator.displayedChild != 1) viewAnimator.displayedChild = 1
                        }
                    }
                    is ContextualRemoveContentViewModel.ResultState.ErrorState -> {
                        // The error state goes back to child 0 and overwrites the title and
                        // message with resource strings. It then hides the secondary button and
                        // moves focus to the primary button, so the next key input lands on that
                        // button.
                        fragment.viewHolder?.apply {
                            if (viewAnimator.displayedChild != 0) viewAnimator.displayedChild = 0
                            titleTextView.text = fragment.getString(2132017281)
                            messageTextView.text = fragment.getString(2132017280)
                            secondaryButton.visibility = View.GONE
                            primaryButton.requestFocus()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Runs the stored lazy initializer and returns its value unchanged. This is one of the
            // branches whose result is not `Unit`.
            7 -> {
                val block = target as LazyValue.Initializer
                return block.invoke()
            }

            14 -> {
                // Writes the response metadata to entry 0 and copies the body into entry 1 while it is read.
                val okHttpResponse = target as Response
                val editor = p1 as CacheEditor
                val diskEditor = editor as ResponseDiskCache.Editor
                // Entry 0 receives a newline-separated text record. Byte 10 written between fields
                // is the ASCII line feed.
                val metadataSink = diskEditor.newSink(0).buffer()
                val body = okHttpResponse.body
                val request = okHttpResponse.request
                val url = request.url
                // `use` closes the metadata sink even if a write throws, so entry 0 is released
                // before the body entry is opened. The record lists the URL, the request method, a
                // count of zero, the status line, the headers, and, for HTTPS, the handshake data.
                metadataSink.use { sink ->
                    sink.writeUtf8(url.toString())
                    sink.writeByte(10)
                    sink.writeUtf8(request.method)
                    sink.writeByte(10)
                    // The zero count means no request-header lines follow. A reader of this record
                    // therefore moves straight on to the status line.
                    sink.writeDecimalLong(0L)
                    sink.writeByte(10)
                    sink.writeUtf8(
                        ResponseStatusLine(okHttpResponse.protocol, okHttpResponse.code, okHttpResponse.message).toString()
                    )
                    sink.writeByte(10)
                    // Every `Vary` header is dropped before writing. The count that follows is
                    // taken after removal. For example, three response headers of which one is
                    // `Vary` give "2" followed by two "name: value" lines.
                    val headers = okHttpResponse.headers.newBuilder().removeAll("Vary").build()
                    sink.writeDecimalLong(headers.size.toLong())
                    sink.writeByte(10)
                    for (i in 0 until headers.size) {
                        sink.writeUtf8(headers.name(i))
                        sink.writeUtf8(": ")
                        sink.writeUtf8(headers.value(i))
                        sink.writeByte(10)
                    }
                    // Only HTTPS URLs get the handshake block: a blank line, the cipher suite, the
                    // peer and local certificate lists, and the TLS version. `handshake!!` throws
                    // `NullPointerException` if an HTTPS response carries no handshake.
                    if (url.isHttps) {
                        val handshake = okHttpResponse.handshake!!
                        sink.writeByte(10)
                        sink.writeUtf8(handshake.cipherSuite.javaName)
                        sink.writeByte(10)
                        OkHttpResponseSerializer.writeCertificates(sink, handshake.peerCertificates)
                        OkHttpResponseSerializer.writeCertificates(sink, handshake.localCertificates)
                        sink.writeUtf8(handshake.tlsVersion.javaName)
                        sink.writeByte(10)
                    }
                }

                // `body!!` requires the response to have a body. A response without one throws
                // here, after the metadata entry has already been written.
                val bufferedSource = body!!.source()
                val bodySink = diskEditor.newSink(1).buffer()
                // Entry 1 is opened only now, after the metadata sink has been closed. The network
                // source, the editor and the body sink are handed together to
                // `CacheWritingSource`.
                val cachingSource = CacheWritingSource(bufferedSource, diskEditor, bodySink, 0)
                // The content type is read from the raw header. When the header is absent, the
                // rebuilt body gets a null media type instead of throwing.
                val contentType = okHttpResponse.header("Content-Type")
                val contentLength = body.contentLength()
                val builder = okHttpResponse.newBuilder()
                val cachedBody = cachingSource.buffer()
                // The new body keeps the original content length, including -1 when the length is
                // unknown, but reads through the caching source rather than the network source.
                val responseBody = ResponseBody.create(
                    if (contentType != null) MediaType.b(contentType) else null,
                    contentLength,
                    cachedBody
                )
                // The rebuilt response differs from the original only in its body. The body is
                // attached through the instrumentation helper instead of calling `builder.body`
                // directly. The returned `Response` is what callers must consume.
                return OkHttp3Instrumentation.body(builder, responseBody).build()
            }
            // Maps each splash state onto the fragment. Most terminal states first set progress to
            // 100 before acting; `SplashExit` does not touch progress. An unknown subclass throws
            // `NoWhenBranchMatchedException`.
            17 -> {
                val fragment = target as BaseSplashFragment
                val state = p1 as SplashState
                when (state) {
                    is SplashStarted -> fragment.setProgress(0)
                    is SplashState.Progress -> fragment.setProgress(state.value)
                    is SplashState.Error -> fragment.showError(state)
                    is SplashState.UpdateRequired -> {
                        // Any dialog already registered under "TAG_UPDATER_DIALOG" in the parent
                        // fragment manager is dismissed first, so the new prompt does not stack on
                        // an old one. Dismissal allows state loss, so it does not throw after
                        // state has been saved. The prompt itself runs as a coroutine in the
                        // fragment's scope.
                        fragment.setProgress(100)
                        val newVersion = state.update
                        val updateDialog =
                            fragment.getParentFragmentManager().findFragmentByTag("TAG_UPDATER_DIALOG") as DialogFragment?
                        updateDialog?.dismissAllowingStateLoss()

                        val coroutineScope = FragmentExtensions.coroutineScopeOf(fragment)
                        CoroutineLauncher.launch(coroutineScope, null, null, UpdatePromptBlock(fragment, newVersion, null), 3)
                    }
                    is SplashConsentRequired -> {
                        fragment.setProgress(100)
                        // If the launch intent's data matches either configured deep link, it is
                        // cleared, so later readers of the intent no longer see it. Matching uses
                        // the encoded authority joined directly to the encoded path: data with
                        // authority "host" and path "/path" is compared as "host/path".
                        val intentData = (fragment.getActivity()?.getIntent()?.getData())
                        if (intentData != null) {
                            val uriAuthority = StringConcat.concat(intentData.encodedAuthority, intentData.encodedPath)
                            if (uriAuthority == fragment.getDeepLinkConfig().primaryDeepLink ||
                                uriAuthority == fragment.getDeepLinkConfig().secondaryDeepLink
                            ) {
                                val activity: Activity? = fragment.getActivity()
                                activity?.getIntent()?.data = null
                            }
                        }
                        // The consent callback is looked up from the fragment's activity and then
                        // cast to `SplashActivity`. Another implementing activity would fail the
                        // cast. When no callback is found, consent is not launched.
                        val consentCallback =
                            FragmentExtensions.findActivityCallback(fragment, ConsentCallback::class.java) as ConsentCallback?

                        if (consentCallback != null) {
                            val activity = consentCallback as SplashActivity
                            val consentManagementProvider = ScopeExtensions.getScope(activity).getInstance(
                                DeviceConsentLauncher::class.java,
                                null
                            )
                            // The launcher comes from the activity's scope. It is started in
                            // `BYPASS` error mode with the `MUST_SHOW_MAIN` hint, and its result
                            // is delivered to the activity's `consentResultListener`.
                            consentManagementProvider.launch(
                                activity,
                                ConsentErrorManagementMode.BYPASS,
                                EntryScreenHint.MUST_SHOW_MAIN,
                                activity.consentResultListener
                            )
                        }
                    }
                    is SplashExternalRoute -> {
                        fragment.setProgress(100)
                        if (FragmentExtensions.findActivityCallback(fragment, ExternalRouteCallback::class.java) != null) {
                            throw ClassCastException()
                        }
                    }
                    is SplashDeepLinkReady -> {
                        // The pending deep link is read and then cleared on the holder before it
                        // is opened, so reprocessing this state does not open the same link again.
                        // A null link is passed to `openDeepLink` as is.
                        fragment.setProgress(100)
                        val deeplink = fragment.getDeepLinkHolder().deepLink
                        fragment.getDeepLinkHolder().deepLink = null
                        fragment.openDeepLink(deeplink)
                    }
                    is SplashRelaunch -> {
                        fragment.setProgress(100)
                        // The relaunch block runs in the view model's own scope, so it is
                        // cancelled together with the view model rather than with the fragment.
                        val splashViewModel = fragment.viewModelDelegate.value as SplashViewModel
                        CoroutineLauncher.launch(
                            splashViewModel.viewModelScope,
                            null,
                            null,
                            SplashRelaunchBlock(splashViewModel, null),
                            3
                        )
                    }
                    is SplashExit -> {
                        // Exit only finishes the activity, and does nothing if the fragment is
                        // already detached and has no activity.
                        val activity: Activity? = fragment.getActivity()
                        activity?.finish()
                    }
                    is SplashCompleteAccount -> {
                        fragment.setProgress(100)
                        val activity =
                            FragmentExtensions.findActivityCallback(fragment, CompleteAccountCallback::class.java) as CompleteAccountCallback?
                        if (activity != null) {
                            // The complete-account screen is shown by a fragment transaction on
                            // the splash activity's own fragment manager. This requires the found
                            // callback to be a `SplashActivity`, or the cast fails.
                            val fm = (activity as SplashActivity).getSupportFragmentManager()
                            val fragmentTransaction = FragmentTransactions.begin(fm, "getSupportFragmentManager(...)", fm)
                            // The hosted fragment is created to open on the `COMPLETE_ACCOUNT`
                            // initial screen and is placed into `fragment_container`.
                            fragmentTransaction.f(
                                R.id.fragment_container,
                                AccountHostFragment.Factory.newInstance(
                                    AccountHostFragment.factory,
                                    AccountHostInitialScreen.COMPLETE_ACCOUNT,
                                    null,
                                    54
                                ),
                                null
                            )
                            fragmentTransaction.c("CompleteAccountFragment")
                            fragmentTransaction.d()
                        }
                    }
                    is SplashSecondaryRoute -> {
                        fragment.setProgress(100)
                        if (FragmentExtensions.findActivityCallback(fragment, SecondaryRouteCallback::class.java) != null) {
                            throw ClassCastException()
                        }
                    }
                    is SplashState.GooglePlayServicesError -> {
                        // Unlike the other states, this one does nothing more once the activity's
                        // fragment manager has saved its state. In that case the Play services
                        // dialog is skipped entirely.
                        fragment.setProgress(100)
                        val statusCode = state.statusCode
                        val activity = fragment.requireActivity()
                        if (!activity.getSupportFragmentManager().isStateSaved()) {
                            val googleApiAvailabilityManager = fragment.googleApiAvailabilityManager
                            // The manager is a lateinit-style property checked by hand. Reaching
                            // this state before it is injected throws
                            // `UninitializedPropertyAccessException` with the standard lateinit
                            // message.
                            if (googleApiAvailabilityManager == null) {
                                throw UninitializedPropertyAccessException(
                                    "lateinit property googleApiAvailabilityManager has not been initialized"
                                )
                            }

                            // The cancel listener wraps a second `DispatchingCallback` with code
                            // 18. That branch finishes the activity, so cancelling the Play
                            // services dialog closes the app's splash screen.
                            val finishOnCancel = DispatchingCallback(activity, 18)
                            GoogleApiAvailability.d.e(activity, statusCode, 42, CancelListenerAdapter(finishOnCancel))
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Forwards the session error to the audio item's static handler. Branch 1 does the
            // same for live items.
            0 -> {
                AudioQueueItem.handleMediaSessionError(target as AudioQueueItem, p1 as PlaybackError.SessionError)
            }
            1 -> {
                LiveQueueItem.handleMediaSessionError(target as LiveQueueItem, p1 as PlaybackError.SessionError)
            }
            // Fills the first change-email form step: the title comes from the resource provider,
            // and a text field with a resource string is appended. The provider must be the
            // default implementation for its `context` to be reachable.
            2 -> {
                val form = target as DefaultChangeEmailFormFactory
                val step = p1 as StepBuilder
                step.title = form.changeEmailResourceProvider.getTitle()

                val descriptionBuilder = TextFieldBuilder()
                descriptionBuilder.text =
                    (form.changeEmailResourceProvider as DefaultChangeEmailResourceProvider).context.getString(2132017209)
                step.items.add(descriptionBuilder.build())
            }
            // Builds the change-password step with a title, a primary button that navigates to
            // `ChangePassword`, and a link-styled button that navigates to `ResetPassword`. The
            // items are added in that order, so the primary button comes before the link in
            // `step.items`.
            3 -> {
                val form = target as DefaultChangePasswordFormFactory
                val step = p1 as StepBuilder
                step.title =
                    (form.resourceProvider as AndroidChangePasswordResourceProvider).context.getString(
                        2132017203
                    )

                val buttonBuilder = ButtonFieldBuilder()
                buttonBuilder.label =
                    (form.resourceProvider as AndroidChangePasswordResourceProvider).context.getString(
                        2132017202
                    )
                buttonBuilder.style = FormButtonStyle.PRIMARY
                buttonBuilder.action = NavigationAction.NavigateToScreen(ChangePasswordFormDestination.ChangePassword)
                step.items.add(buttonBuilder.build())

                val linkBuilder = ButtonFieldBuilder()
                linkBuilder.label =
                    (form.resourceProvider as AndroidChangePasswordResourceProvider).context.getString(
                        2132018017
                    )
                linkBuilder.style = FormButtonStyle.LINK
                linkBuilder.action = NavigationAction.NavigateToScreen(ChangePasswordFormDestination.ResetPassword)
                step.items.add(linkBuilder.build())
            }
            4 -> {
                // Delegates error display for the landing state to the fragment's static helper.
                LandingFragment.showError(target as LandingFragment, p1 as ViewState)
            }
            5 -> {
                val navRequest = p1 as NavigationRequest
                val zalraTiaFragment = target as ZalraTiaFragment
                // Asks the nearest `NavigationGuard` found from the fragment whether it can handle
                // the request. The answer is not used, and without a guard nothing happens.
                val navGuard =
                    FragmentExtensions.findCallback(zalraTiaFragment, NavigationGuard::class.java) as NavigationGuard?
                navGuard?.canHandle(navRequest)
            }
            8 -> {
                val cls = target as Class<*>
                // Acts as a type predicate. Following `Class.isInstance`, a null `p1` yields
                // false.
                return cls.isInstance(p1)
            }
            9 -> {
                val editProfileViewModel = target as EditProfileViewModel
                val profiles = p1 as List<Profile>
                // The profile list comes from `p1`. Example: the current uid is "a" and the list
                // holds "b" and "c", so the removal block is launched; with a null uid, nothing
                // happens.
                val currentProfileId = editProfileViewModel.currentData.uid
                // Only reacts when the edited profile is no longer in the list.
                if (currentProfileId != null && profiles.none { it.uid == currentProfileId }) {
                    val scope = editProfileViewModel.viewModelScope
                    // The removal handling runs on the main dispatcher inside the view model's
                    // scope, so it stops if the view model is cleared.
                    CoroutineLauncher.launch(
                        scope,
                        MainDispatcherHolder.dispatcher,
                        null,
                        OnProfileRemovedBlock(editProfileViewModel, null),
                        2
                    )
                }
            }
            10 -> {
                // Returns the value stored at the given index. `p1` must be an `Int`.
                return (target as IndexedValues).valueAt(p1 as Int)
            }
            11 -> {
                val profileListFragment = target as ProfileListFragment
                val profile = p1 as ProfileItem
                // A click on a profile item starts the selection work on the main dispatcher in
                // the list view model's scope. The fragment itself does nothing else.
                val profileListViewModel = profileListFragment.viewModelDelegate.value as ProfileListViewModel
                val scope = profileListViewModel.viewModelScope
                CoroutineLauncher.launch(
                    scope,
                    MainDispatcherHolder.dispatcher,
                    null,
                    ProfileSelectedBlock(profileListViewModel, profile, null),
                    2
                )
            }
            12 -> {
                val updateAvatarFragment = target as UpdateAvatarFragment
                val avatar = p1 as Avatar
                // The avatar click is wrapped in a `ConsumableEvent` holding an `AvatarClicked`
                // action and set as the new state of the view model's `actionEvents`.
                val actionEvents = updateAvatarFragment.getViewModel().actionEvents
                actionEvents.updateState(null, ConsumableEvent(UpdateAvatarViewModel.Action.AvatarClicked(avatar)))
            }
            15 -> {
                val epgProgramFragment = target as EpgProgramFragment
                // The request is taken out of the event's content, and a content that is not a
                // `NavigationRequest` fails the cast. Target requests go to a guard found through
                // the activity; all other requests go to the guard found through `findCallback`.
                val navRequest = (p1 as ConsumableEvent<*>).content as NavigationRequest
                if (navRequest is NavigationRequest.TargetRequest) {
                    val navGuard =
                        FragmentExtensions.findActivityCallback(epgProgramFragment, NavigationGuard::class.java) as NavigationGuard?
                    navGuard?.canHandle(navRequest)
                } else {
                    val navGuard =
                        FragmentExtensions.findCallback(epgProgramFragment, NavigationGuard::class.java) as NavigationGuard?
                    navGuard?.canHandle((p1 as ConsumableEvent<*>).content as NavigationRequest)
                }
            }
            16 -> {
                val span = target as ClosedLongSpan
                val longValue = p1 as Long
                // True when the value lies between both bounds, inclusive.
                return !(longValue > span.last || span.first > longValue)
            }
            18 -> {
                // Finishes the activity. Branch 17 reaches this through the Play services cancel
                // listener.
                val activity = target as FragmentActivity
                activity.finish()
            }
            19 -> {
                val resolver = target as DimensionResolver
                // Returns whatever the resolver produces for the fixed input 56.
                return resolver.resolve(56)
            }
            20 -> {
                val diskCache = target as JournalDiskCache
                // Only sets the journal error flag; nothing here reads or clears it.
                diskCache.hasJournalErrors = true
            }
            21 -> {
                val decorator = target as ValueHandler
                // The handler's own result is discarded. This branch returns true for any input
                // once the handler returns without throwing.
                decorator.invoke(p1)
                return true
            }
            23 -> {
                val collection = target as SelfAwareMap
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                // Formats one map entry as "key=value". A key or value that is the map itself is
                // printed as "(this Map)", which keeps `toString` from recursing into itself. Null
                // keys and values print as "null".
                return (if (key === collection) "(this Map)" else key.toString()) + "=" +
                        (if (value === collection) "(this Map)" else value.toString())
            }
            13 -> {
                val splashViewHolder = target as LottieSplashPresenter.SplashViewHolder
                val windowInsets = p1 as WindowInsetValues
                // Only the bottom padding changes, taken from the inset. For example, an inset
                // bottom of 48 sets the bottom padding to 48 and keeps the left, top and right
                // padding as they were.
                splashViewHolder.contentView.setPadding(
                    splashViewHolder.contentView.paddingLeft,
                    splashViewHolder.contentView.paddingTop,
                    splashViewHolder.contentView.paddingRight,
                    windowInsets.bottom
                )
                // Returning `EMPTY` tells the caller that the insets have been fully used here.
                // Branch 24 does the same for the default splash presenter.
                return WindowInsetValues.EMPTY
            }
            22 -> {
                val any = target as SelfAwareCollection
                // Formats one collection element. The collection itself appears as "(this
                // Collection)" to avoid recursive formatting, and null prints as "null".
                return if (p1 === any) "(this Collection)" else p1.toString()
            }
            24 -> {
                val splashViewHolder = target as DefaultSplashPresenter.SplashViewHolder
                val windowInsets = p1 as WindowInsetValues
                splashViewHolder.contentView.setPadding(
                    splashViewHolder.contentView.paddingLeft,
                    splashViewHolder.contentView.paddingTop,
                    splashViewHolder.contentView.paddingRight,
                    windowInsets.bottom
                )
                return WindowInsetValues.EMPTY
            }
            25 -> {
                val form = target as DefaultTvIxviZoFormFactory
                val step = p1 as ButtonFieldBuilder
                // The button opens the URL stored under "accountDataProcessingUrl" in the config
                // values, and its label comes from the resource provider. The config must be a
                // `ConfigImpl` or the cast fails.
                val url = ConfigImpl.readString((form.config as ConfigImpl).getValues(), "accountDataProcessingUrl")
                step.action = NavigationAction.OpenUrl(url)
                step.label = form.resourceProvider.getDataProcessingLabel()
            }
            26 -> {
                val onBoardingFragment = target as OnBoardingFragment
                // Handles onboarding navigation events. Several paths re-read `args` and throw
                // `UninitializedPropertyAccessException` with the lateinit message if it is null.
                when (val event = p1 as OnBoardingViewModel.Event) {
                    NavigateToLandingEvent -> {
                        if (onBoardingFragment.onBoardingNavigator == null) {
                            throw UninitializedPropertyAccessException(
                                "lateinit property onBoardingNavigator has not been initialized"
                            )
                        }
                        val navigation = onBoardingFragment.getNavController()
                        val arguments = onBoardingFragment.args
                            ?: throw UninitializedPropertyAccessException("lateinit property args has not been initialized")
                        // The stored onboarding callback is converted to the matching landing
                        // callback type, and a missing callback stays null. The same conversion is
                        // done for the subscription flow below.
                        val callback2 =
                            ParcelableArgs.read(
                                arguments,
                                "ARG_CALLBACK",
                                OnBoardingChildCallback::class.java
                            ) as OnBoardingChildCallback?

                        val landingChildCallback = when (callback2) {
                            is OnBoardingChildCallback.Uri -> LandingChildCallback.Uri(callback2.uri)
                            is OnBoardingChildCallback.NavigationRequest -> LandingChildCallback.NavigationRequest(
                                callback2.request
                            )

                            null -> null
                            else -> throw NoWhenBranchMatchedException()
                        }

                        val argCallback = LandingArguments(landingChildCallback).callback
                        val bundle = Bundle()
                        // The callback goes into the bundle as a `Parcelable` when
                        // `LandingChildCallback` implements `Parcelable`, otherwise as a
                        // `Serializable` if it implements that. If it implements neither, the
                        // bundle is left without "argCallback".
                        if (Parcelable::class.java.isAssignableFrom(LandingChildCallback::class.java)) {
                            bundle.putParcelable("argCallback", argCallback)
                        } else if (Serializable::class.java.isAssignableFrom(LandingChildCallback::class.java)) {
                            bundle.putSerializable("argCallback", argCallback as Serializable?)
                        }
                        // The graph is inflated from a resource and its start destination is set
                        // before `setGraph`. Because `setGraph` replaces the controller's current
                        // graph, the landing flow starts fresh with the bundle as start arguments.
                        val graph = navigation.getNavInflater().inflate(2131820550)
                        graph.setStartDestination(R.id.container)
                        navigation.setGraph(graph, bundle)
                    }
                    NavigateToSubscriptionEvent -> {
                        val navigator = onBoardingFragment.onBoardingNavigator
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property onBoardingNavigator has not been initialized"
                            )
                        val navigation = onBoardingFragment.getNavController()
                        val args = onBoardingFragment.args
                            ?: throw UninitializedPropertyAccessException("lateinit property args has not been initialized")
                        // Requested offers come from the "ARG_INITIAL_REQUESTED_OFFERS" argument
                        // when present. Otherwise they fall back to the fragment's default value,
                        // which must be the `DefaultInitialRequestedOffersValueImpl` type.
                        val requestedOffers = (ParcelableArgs.read(
                            args,
                            "ARG_INITIAL_REQUESTED_OFFERS",
                            InitialRequestedOffers::class.java
                        ) as InitialRequestedOffers?)
                            ?: (onBoardingFragment.getInitialRequestedOffersValue() as DefaultInitialRequestedOffersValueImpl).value

                        val callbackArg = onBoardingFragment.args
                            ?: throw UninitializedPropertyAccessException("lateinit property args has not been initialized")
                        val childCallback = when (val callback = ParcelableArgs.read(
                            callbackArg,
                            "ARG_CALLBACK",
                            OnBoardingChildCallback::class.java
                        ) as OnBoardingChildCallback?) {
                            is OnBoardingChildCallback.Uri -> SubscriptionFlowCallback.Uri(
                                callback.uri
                            )

                            is OnBoardingChildCallback.NavigationRequest -> SubscriptionFlowCallback.NavigationRequest(
                                callback.request
                            )

                            null -> null
                            else -> throw NoWhenBranchMatchedException()
                        }

                        // "ARG_ORIGIN" is used as an index into the origin entries. An absent key
                        // reads as 0 under `Bundle.getInt`, and an index past the end throws.
                        val originValue = OriginEntries.entries
                            .get(
                                (onBoardingFragment.args
                                    ?: throw UninitializedPropertyAccessException(
                                        "lateinit property args has not been initialized"
                                    )).getInt("ARG_ORIGIN")
                            ) as Origin

                        (onBoardingFragment.args
                            ?: throw UninitializedPropertyAccessException("lateinit property args has not been initialized"))
                            .getString("ARG_ORIGIN_SCREEN")
                        // The subscription flow gets the converted callback and origin with no
                        // explicit initial screen.
                        SubscriptionNavigation.openSubscription(
                            navigator,
                            navigation,
                            requestedOffers,
                            childCallback,
                            originValue,
                            null,
                            16
                        )
                    }
                    NavigateToMiroTraEvent -> {
                        val navigator = onBoardingFragment.onBoardingNavigator
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property onBoardingNavigator has not been initialized"
                            )
                        val navigation = onBoardingFragment.getNavController()
                        // This path ignores any offers passed in the arguments and uses the
                        // default offers value. It passes no callback and opens on the
                        // `MiroTraSubmission` initial screen.
                        val requestedOffers =
                            (onBoardingFragment.getInitialRequestedOffersValue() as DefaultInitialRequestedOffersValueImpl).value
                        val originValue = OriginEntries.entries
                            .get(
                                (onBoardingFragment.args
                                    ?: throw UninitializedPropertyAccessException(
                                        "lateinit property args has not been initialized"
                                    )).getInt("ARG_ORIGIN")
                            ) as Origin
                        val initialScreen = PremiumSubscriptionInitialScreen.MiroTraSubmission

                        (onBoardingFragment.args
                            ?: throw UninitializedPropertyAccessException("lateinit property args has not been initialized"))
                            .getString("ARG_ORIGIN_SCREEN")
                        SubscriptionNavigation.openSubscription(
                            navigator,
                            navigation,
                            requestedOffers,
                            null,
                            originValue,
                            initialScreen,
                            4
                        )
                    }
                    is OnBoardingViewModel.Event.Close -> onBoardingFragment.close(event.result)
                    is OnBoardingViewModel.Event.Back -> {
                        // When the back stack pops, a non-null result is posted to the shared
                        // fragment result view model. When nothing is left to pop, the fragment
                        // closes with a null result and the event's result is not delivered.
                        val result = event.result
                        if (NavigationController.popBackStack(onBoardingFragment.getNavController())) {
                            if (result != null) {
                                (onBoardingFragment.fragmentResultViewModelDelegate.value as FragmentResultViewModel)
                                    .results.post(result)
                            }
                        } else {
                            onBoardingFragment.close(null)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            27 -> {
                val viewHandler = target as ContentAdvisoryViewHandler
                // Clears the stored job reference and leaves the job itself untouched.
                viewHandler.job = null
            }
            28 -> {
                val listener = target as CompletionListener
                // Signals completion to the listener stored as `target`.
                listener.onCompleted()
            }
            else -> {
                // Fallback for every code without its own branch. It requires a
                // `StandaloneContentActivity` target and a `NavigationResolution` argument.
                StandaloneContentActivity.onNavigationResolved(
                    target as StandaloneContentActivity,
                    p1 as NavigationResolution
                )
            }
        }
        // Branches without their own `return` end here, so their callers receive `Unit`.
        return Unit
    }
}
