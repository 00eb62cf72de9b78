/*
 * Packs many unrelated one-argument callbacks into one function object: the integer `a` picks
 * which branch `invoke` runs, and `b_4` is the receiver or captured value that the branch casts to
 * the type it expects. The branches cover database setup, navigation, updating fragment views from
 * view-model state, accessibility semantics, building serializer descriptors, handling form
 * submissions on the account screens, storing partner data and rendering type projections. The
 * argument `p` is also cast per branch, so each selector must be paired with the matching captured
 * object and argument types, or `invoke` fails with a ClassCastException. Most branches return
 * Unit, and a handful return a computed or captured value.
 */
package androidx.room

import accountflow.AccountFlowCallback
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.lifecycle.viewModelScope
import builtins.ObjectSerializer
import builtins.StringSerializer
import builtins.TripleSerializer
import catalog.GeolocErrorFragment
import catalog.LiveLockFragment
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.authentication.presentation.common.AccountCancelledEvent
import com.obnomex.feature.authentication.presentation.common.AccountCompletedEvent
import com.obnomex.feature.authentication.presentation.common.AccountViewModel
import com.obnomex.feature.authentication.presentation.completeaccount.CompleteAccountViewModel
import com.obnomex.feature.authentication.presentation.emailvalidationhelp.EmailValidationHelpViewModel
import com.obnomex.feature.authentication.presentation.emailvalidationhelp.LogoutRequested
import com.obnomex.feature.authentication.presentation.linkaccount.LinkAccountViewModel
import com.obnomex.feature.authentication.presentation.login.LoginViewModel
import com.obnomex.feature.authentication.presentation.login.SocialLoginConsumer
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.authentication.presentation.tv.common.TvGetAccountNextStepUseCase
import com.obnomex.feature.authentication.presentation.tv.completeaccount.CompleteAccountFragment
import com.obnomex.feature.authentication.presentation.tv.emailvalidationhelp.EmailValidationHelpFragment
import com.obnomex.feature.authentication.presentation.tv.linkaccount.LinkAccountFragment
import com.obnomex.feature.authentication.presentation.tv.login.LoginFragment
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutDialogFragment
import com.obnomex.feature.form.domain.model.CompleteAccountFormDestination
import com.obnomex.feature.form.domain.model.LinkAccountDestination
import com.obnomex.feature.form.domain.model.LoginFormDestination
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.domain.model.FormAction
import com.obnomex.feature.form.presentation.FormEvent
import com.obnomex.feature.pairing.data.tv.repository.SharedPrefsLatestPairedUidRepository
import com.obnomex.feature.pairing.domain.tv.manager.PairedUserRepository
import com.obnomex.feature.pairing.domain.tv.store.PairedUserListStore
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.feature.premium.presentation.subscription.confirmation.ConfirmationRetryBlock
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionFragment
import com.obnomex.feature.premium.presentation.subscription.premium.confirmation.PremiumConfirmationFragment
import com.obnomex.plugin.gigya.linkaccount.GigyaSocialLinkAccountRepository
import com.obnomex.plugin.sfr.data.SfrPartnerDataStore
import com.obnomex.plugin.sfr.domain.usecase.partner.DefaultGetPartnerDataUseCase
import com.obnomex.plugin.sfr.feature.authentication.SfrConnect
import com.obnomex.shared.common.feature.catalog.GeolocErrorViewModel
import com.obnomex.shared.common.feature.catalog.LiveLockLockedState
import com.obnomex.shared.common.feature.catalog.LiveLockUnlockedState
import com.obnomex.shared.common.feature.catalog.LiveLockViewModel
import com.obnomex.shared.common.feature.layout.presentation.AppDestinationViewModel
import com.obnomex.shared.tv.feature.grid.MosaicFragment
import com.obnomex.shared.tv.feature.layout.presentation.AppDestinationFragment
import account.navigation.CompleteAccountFragmentArgs
import completeaccountcallbacks.CompleteAccountNextStepConsumer
import completeaccountcallbacks.CompleteAccountNextStepErrorConsumer
import components.ActionItem
import descriptors.ClassSerialDescriptorBuilder
import descriptors.SerialKind
import destinations.AccountNavigation
import destinations.SubscriptionNavigation
import events.NavigationEvent
import ext.Extensions
import formsupport.FormFields
import functions.NoOps
import gigyalink.LinkSocialAccountBlock
import jsontree.JsonTreeEncoder
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import linkaccountcallbacks.LinkAccountNextStepConsumer
import linkaccountcallbacks.LinkAccountNextStepErrorConsumer
import linkaccountcallbacks.LinkErrorConsumer
import linkaccountcallbacks.LinkSuccessConsumer
import linkaccountsteps.CompleteLinkStep
import linkaccountsteps.SaveFieldsStep
import linkaccountsteps.SubscribeCallback
import linkaccountsteps.TrackingCallback
import app.constants.LoginFragmentArgs
import logincallbacks.LoginNextStepConsumer
import logincallbacks.LoginNextStepErrorConsumer
import mainthread.MainThread
import mappers.SocialProviderMapper
import maybeops.MaybeCallbacks
import maybeops.MaybeChainStep
import maybeops.MaybeMapStep
import maybeops.MaybeOnScheduler
import maybeops.MaybeOnSuccessHook
import maybeops.MaybeResultObserver
import navcallbacks.NavigationRequestHandler
import navhost.DefaultNavigationHost
import outcome.Outcome
import partner.PartnerData
import premiumpages.ConfirmationPage
import purchasestate.PendingPurchase
import reload.PageReloader
import reloaddialog.DismissRequested
import reloaddialog.ReloadDialogEvent
import reloaddialog.ReloadDialogFragment
import reloaddialog.ReloadRequested
import schedulers.BackgroundSchedulers
import serializers.ContextualSerializer
import serializers.PolymorphicSerializer
import sfraccount.SfrAccount
import sqlite.SqliteDatabase
import support.RxResults
import support.SerialDescriptors
import uikit.TextViewUtils

/**
 * Single-argument function whose behaviour is chosen by [a]; [b_4] is the object each branch works on.
 */
class b(@JvmField val b_4: Any?, @JvmField val a: Int) : (Any?) -> Any? {
    /**
     * Each call re-reads `a`, so one instance always behaves the same way. Casts happen inside the
     * chosen branch, which means a type mismatch shows up only when the callback actually fires,
     * not when it is constructed.
     */
    override fun invoke(p: Any?): Any? {
        val unit = Unit
        when (this.a) {
            // Runs the captured Callable and returns its result. Any exception thrown by call()
            // propagates out of invoke unchanged.
            0 -> return (b_4 as java.util.concurrent.Callable<*>).call()
            1 -> {
                (b_4 as E_2).g = p as SqliteDatabase
                return unit
            }
            2 -> {
                (p as SqliteDatabase).execSQLWithArgs(b_4 as Array<Any?>)
                return unit
            }
            // Ignores the argument and returns the captured value itself, acting as a constant
            // function.
            3 -> return b_4
            4 -> {
                (b_4 as DefaultNavigationHost).navigator.navigate(p as NavigationRequest)
                return unit
            }
            5 -> {
                val fragment = b_4 as GeolocErrorFragment
                val state = p as GeolocErrorViewModel.State
                // The binding and its message view are both null-checked. A state that arrives
                // while either is absent is silently dropped rather than failing.
                val binding = fragment.binding
                if (binding != null) {
                    val textView = binding.message
                    if (textView != null) {
                        textView.setText(state.message)
                    }
                }
                return unit
            }
            6 -> {
                val fragment = b_4 as LiveLockFragment
                val state = p as LiveLockViewModel.State
                // Handles three states. Locked shows a fixed resource string and disables the
                // action button. Locked-with-detail formats `state.detail` into a second resource
                // string and also disables the button. Unlocked clears the message and re-enables
                // the button. Any other state throws NoWhenBranchMatchedException, and each branch
                // does nothing when the binding is null.
                if (state == LiveLockLockedState) {
                    val binding = fragment.binding
                    if (binding != null) {
                        TextViewUtils.setTextOrHide(binding.message, fragment.getString(2132018012))
                        binding.actionButton.setEnabled(false)
                    }
                } else if (state is LiveLockViewModel.State.LockedWithDetail) {
                    val binding = fragment.binding
                    if (binding != null) {
                        TextViewUtils.setTextOrHide(binding.message, fragment.getString(2132018011, state.detail))
                        binding.actionButton.setEnabled(false)
                    }
                } else if (state == LiveLockUnlockedState) {
                    val binding = fragment.binding
                    if (binding != null) {
                        TextViewUtils.setTextOrHide(binding.message, "")
                        binding.actionButton.setEnabled(true)
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
                return unit
            }
            7 -> {
                val item = b_4 as ActionItem
                val receiver = p as SemanticsPropertyReceiver
                // The role is always Button. The content description falls back to the label's
                // text and then to an empty string; for example, a null description with label
                // "Play" gives "Play". A null state description becomes an empty string.
                receiver.role = Role.Button
                var description = item.contentDescription
                if (description == null) {
                    description = item.label?.toString() ?: ""
                }
                receiver.contentDescription = description
                receiver.stateDescription = item.stateDescription ?: ""
                return unit
            }
            8 -> {
                val serializer = b_4 as ContextualSerializer<*>
                val builder = p as ClassSerialDescriptorBuilder
                // Copies the annotations from the fallback serializer's descriptor. When there is
                // no fallback serializer or descriptor, the builder gets an empty list instead of
                // null.
                val annotations = serializer.fallbackSerializer?.descriptor?.annotations
                builder.annotations = annotations ?: emptyList()
                return unit
            }
            9 -> {
                val serializer = b_4 as PolymorphicSerializer<*>
                val builder = p as ClassSerialDescriptorBuilder
                // Describes a polymorphic value as two elements: a string "type", then a
                // contextual "value" whose serial name embeds the base class's simple name. For
                // example, base class Animal gives "kotlinx.serialization.Polymorphic<Animal>".
                // The element order defines the element indices.
                builder.element("type", StringSerializer.descriptor)
                builder.element(
                    "value",
                    SerialDescriptors.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                        emptyArray<SerialDescriptor>()
                    )
                )
                builder.annotations = serializer.annotations
                return unit
            }
            10 -> {
                // On completion, looks up the nearest parent implementing AccountFlowCallback and
                // passes it the callback target and data from the fragment's navigation args. On
                // cancellation, finishes the hosting activity. A missing callback or activity
                // means nothing happens, and any other event throws.
                val accountHostFragment = target10(b_4)
                val event = p as AccountViewModel.Event
                if (event is AccountCompletedEvent) {
                    val callback = Extensions.findParentOfType(accountHostFragment, AccountFlowCallback::class.java)
                    if (callback != null) {
                        callback.onAccountFlowCompleted(
                            accountHostFragment.navigationArgs().callbackTarget,
                            accountHostFragment.navigationArgs().callbackData
                        )
                    }
                } else if (event == AccountCancelledEvent) {
                    val activity = accountHostFragment.getActivity()
                    if (activity != null) {
                        activity.finish()
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
                return unit
            }
            11 -> {
                val completeAccountFragment = b_4 as CompleteAccountFragment
                val event = p as FormEvent<*, *>
                // Only Submit events are handled; any other FormEvent subtype throws before the
                // view model is touched.
                if (event !is FormEvent.Submit<*, *>) {
                    throw NoWhenBranchMatchedException()
                }
                // Reading `.value` on these Lazy holders initialises the view model and args on
                // first access if that has not happened yet.
                val completeAccountViewModel = completeAccountFragment.viewModelLazy.value as CompleteAccountViewModel
                val emailValidationEntryPoint = (completeAccountFragment.argsLazy.value as CompleteAccountFragmentArgs).entryPoint
                val action = event.action
                if (action is FormAction.Navigate<*>) {
                    val destination = action.destination as? CompleteAccountFormDestination
                    if (destination != null) {
                        // A destination of another type fails the safe cast and is ignored. A
                        // CompleteAccountFormDestination other than CompleteAccountNextStep
                        // throws.
                        if (destination != CompleteAccountFormDestination.CompleteAccountNextStep) {
                            throw NoWhenBranchMatchedException()
                        }
                        // Asks for the next account step using the entry point from the fragment's
                        // args and delivers the result on the main thread. The subscription goes
                        // into the view model's CompositeDisposable, so disposing that composite
                        // cancels the pending request.
                        val disposable = (completeAccountViewModel.getAccountNextStepUseCase as TvGetAccountNextStepUseCase)
                            .execute(emailValidationEntryPoint)
                            .observeOn(MainThread.scheduler())
                            .subscribe(CompleteAccountNextStepConsumer(completeAccountViewModel), CompleteAccountNextStepErrorConsumer)
                        completeAccountViewModel.compositeDisposable.add(disposable)
                    }
                } else if (action is FormAction.OpenUrl<*>) {
                    // Parses the action's URL string with Uri.parse and emits it as an
                    // external-link navigation event through `navigationEvents.l`.
                    val uri = Uri.parse(action.url)
                    completeAccountViewModel.navigationEvents.l(NavigationEvent(AccountNavigation.ExternalLink(uri)))
                } else {
                    // None is accepted and does nothing; any other action kind throws.
                    if (action !is FormAction.None) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return unit
            }
            12 -> {
                (b_4 as MediaPlayerImpl).currentTask = null
                return unit
            }
            13 -> {
                val defaultGetPartnerDataUseCase = b_4 as DefaultGetPartnerDataUseCase
                val partnerData = p as PartnerData
                // The token and the partner info are each written only when non-null, so a null
                // field leaves the previously stored value in place. The info is kept both in the
                // store's field and in its storage. The same data is then returned wrapped in
                // Outcome.Success, whichever fields were present.
                val sfrPartnerDataStore = defaultGetPartnerDataUseCase.partnerDataStore as SfrPartnerDataStore
                val token = partnerData.token
                if (token != null) {
                    sfrPartnerDataStore.tokenStorage.set(token)
                }
                val partnerInfo = partnerData.info
                if (partnerInfo != null) {
                    sfrPartnerDataStore.partnerInfo = partnerInfo
                    sfrPartnerDataStore.partnerInfoStorage.set(partnerInfo)
                }
                return Outcome.Success(partnerData)
            }
            14 -> {
                val dialog = b_4 as ReloadDialogFragment
                val event = p as ReloadDialogEvent
                // A reload request goes to the nearest ancestor implementing PageReloader, if one
                // exists. A dismiss request closes this dialog, and any other event throws.
                if (event == ReloadRequested) {
                    val reloader = Extensions.findAncestorOfType(dialog, PageReloader::class.java)
                    if (reloader != null) {
                        reloader.reload()
                    }
                } else {
                    if (event != DismissRequested) {
                        throw NoWhenBranchMatchedException()
                    }
                    dialog.dismiss()
                }
                return unit
            }
            15 -> {
                val mosaicFragment = b_4 as MosaicFragment
                val navigationEntry = p as NavigationEntry
                // Wraps the entry in an EntryRequest and passes it to the nearest ancestor that
                // handles navigation requests. If no such ancestor exists, the entry is dropped.
                val handler = Extensions.findAncestorOfType(mosaicFragment, NavigationRequestHandler::class.java)
                if (handler != null) {
                    handler.navigate(NavigationRequest.EntryRequest(navigationEntry))
                }
                return unit
            }
            16 -> {
                val pairedUserRepository = b_4 as PairedUserRepository
                (pairedUserRepository.userListStore as PairedUserListStore).users = emptyList()
                val context = (pairedUserRepository.latestPairedUid.repository as SharedPrefsLatestPairedUidRepository).context
                val sharedPreferences = context.getSharedPreferences("PairingPref", 0)
                sharedPreferences.edit().putString(context.getString(2132018182), null).apply()
                pairedUserRepository.currentUser.set(null)
                return unit
            }
            17 -> {
                val sfrConnect = b_4 as SfrConnect
                val partnerData = p as PartnerData
                // Creates an account from the partner's account id before notifying the connection
                // listener, so the listener can already read the new account. This branch returns
                // true rather than Unit.
                sfrConnect.accountProvider.account = SfrAccount(partnerData.accountId)
                sfrConnect.connectionListener.onConnected()
                return true
            }
            18 -> {
                val objectSerializer = b_4 as ObjectSerializer<*>
                val builder = p as ClassSerialDescriptorBuilder
                // Copies the object serializer's annotations onto the descriptor being built; no
                // elements are added.
                builder.annotations = objectSerializer.annotations
                return unit
            }
            19 -> {
                val index = p as Int
                val descriptor = b_4 as SerialDescriptor
                // Formats one element as "name: serialName". For example, index 0 of a descriptor
                // whose first element is "id" of kind kotlin.Int gives "id: kotlin.Int". The index
                // must be within the descriptor's element count.
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            20 -> {
                val tripleSerializer = b_4 as TripleSerializer<*, *, *>
                val builder = p as ClassSerialDescriptorBuilder
                // Adds the three elements in order first, second, third, so their indices are 0, 1
                // and 2, each using the descriptor of its component serializer.
                builder.element("first", tripleSerializer.aSerializer.descriptor)
                builder.element("second", tripleSerializer.bSerializer.descriptor)
                builder.element("third", tripleSerializer.cSerializer.descriptor)
                return unit
            }
            21 -> {
                val emailValidationHelpFragment = b_4 as EmailValidationHelpFragment
                val event = p as EmailValidationHelpViewModel.Event
                // LogoutRequested is the only event handled. It opens a new logout dialog on the
                // parent fragment manager with no tag; any other event throws.
                if (event == LogoutRequested) {
                    LogoutDialogFragment().show(emailValidationHelpFragment.getParentFragmentManager(), null)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                return unit
            }
            22 -> {
                // Delegates entirely to the fragment's static handler with the fragment and the
                // destination state.
                AppDestinationFragment.handleDestination(b_4 as AppDestinationFragment, p as AppDestinationViewModel.DestinationState)
                return unit
            }
            23 -> {
                val encoder = b_4 as JsonTreeEncoder
                val jsonElement = p as JsonElement
                // Stores the element under the most recent tag on the encoder's tag stack, so a
                // tag has to be pushed before this callback fires.
                encoder.putElement(encoder.tagStack.last(), jsonElement)
                return unit
            }
            24 -> {
                val ref = b_4 as Ref.ObjectRef<JsonElement>
                // Captures the element in the shared ref so the enclosing code can read it once
                // the callback returns. A later call overwrites any earlier element.
                ref.element = p as JsonElement
                return unit
            }
            25 -> {
                val fragment = b_4 as LinkAccountFragment
                val event = p as FormEvent<*, *>
                if (event !is FormEvent.Submit<*, *>) {
                    throw NoWhenBranchMatchedException()
                }
                val viewModel = fragment.viewModelLazy.value as LinkAccountViewModel
                val navigationEvents = viewModel.navigationEvents
                val compositeDisposable = viewModel.compositeDisposable
                val action = event.action
                if (action is FormAction.Navigate<*>) {
                    val destination = action.destination as? LinkAccountDestination
                    if (destination != null) {
                        // Unlike the login branch, the next-step query here always uses the LOGIN
                        // entry point and ignores any fragment args.
                        if (destination == LinkAccountDestination.LinkAccountNextStep) {
                            val disposable = (viewModel.getAccountNextStepUseCase as TvGetAccountNextStepUseCase)
                                .execute(EmailValidationEntryPoint.LOGIN)
                                .observeOn(MainThread.scheduler())
                                .subscribe(LinkAccountNextStepConsumer(viewModel), LinkAccountNextStepErrorConsumer)
                            compositeDisposable.add(disposable)
                        } else if (destination is LinkAccountDestination.SocialLinkAccount) {
                            val isExistingAccount = destination.isExistingAccount
                            val socialProvider = destination.socialProvider
                            val regToken = destination.regToken
                            val valueItems = destination.valueItems
                            val submitLinkAccountUseCase = viewModel.submitLinkAccountUseCase
                            val repository = submitLinkAccountUseCase.repositoryProvider.repository as GigyaSocialLinkAccountRepository
                            // The social link call runs as an Rx single on the io scheduler, is
                            // wrapped by RxResults and is turned into a Maybe. Each of the
                            // following stages wraps the previous one, so the order of
                            // construction is the order in which the operators apply.
                            val linkBlock = LinkSocialAccountBlock(repository, socialProvider, regToken, null)
                            // The link request is assembled step by step: tracking hooks, field saving, then completion.
                            val result = RxResults.wrap(
                                Extensions.rxSingle(EmptyCoroutineContext, linkBlock).subscribeOn(BackgroundSchedulers.io)
                            ).toMaybe()
                            val successHook = MaybeOnSuccessHook(result, TrackingCallback(isExistingAccount, submitLinkAccountUseCase, socialProvider))
                            val emptyConsumer = NoOps.emptyConsumer
                            val emptyAction = NoOps.emptyAction
                            // The callback slots are positional. A second TrackingCallback, built
                            // with its arguments in a different order from the success hook's,
                            // fills the fourth slot, and every remaining slot gets a no-op
                            // consumer or action.
                            val errorHook = MaybeCallbacks(
                                successHook, emptyConsumer, emptyConsumer,
                                TrackingCallback(submitLinkAccountUseCase, isExistingAccount, socialProvider),
                                emptyAction, emptyAction, emptyAction
                            )
                            val authenticationMethod = SocialProviderMapper.toAuthenticationMethod(socialProvider)
                            // Wraps the chain once more so that a SubscribeCallback occupies the
                            // first consumer slot, with no-ops elsewhere.
                            val subscribeHook = MaybeCallbacks(
                                errorHook, SubscribeCallback(0, isExistingAccount, submitLinkAccountUseCase),
                                emptyConsumer, emptyConsumer, emptyAction, emptyAction, emptyAction
                            )
                            // A successful link result is mapped through the field-saving step,
                            // and CompleteLinkStep then chains further work. That step uses the
                            // authentication method derived from the social provider and the
                            // submitted value items.
                            val savedFields = MaybeMapStep(subscribeHook, SaveFieldsStep(submitLinkAccountUseCase, valueItems))
                            val completed = MaybeChainStep(
                                savedFields,
                                CompleteLinkStep(submitLinkAccountUseCase, isExistingAccount, authenticationMethod, valueItems)
                            )
                            // Results are switched to the main thread. The observer is both
                            // subscribed and added to the view model's composite, so disposing the
                            // composite cancels the whole chain. Success goes to
                            // LinkSuccessConsumer and errors go to LinkErrorConsumer.
                            val observed = MaybeOnScheduler(completed, MainThread.scheduler())
                            val observer = MaybeResultObserver(LinkSuccessConsumer(viewModel), LinkErrorConsumer(viewModel, 1), emptyAction)
                            observed.subscribe(observer)
                            compositeDisposable.add(observer)
                        } else {
                            // Any LinkAccountDestination besides the three handled here throws.
                            // For a forgotten password, the first flattened form item must be an
                            // email field or absent. Its value, or null when there are no items,
                            // prefills the reset-password navigation.
                            if (destination != LinkAccountDestination.ForgottenPassword) {
                                throw NoWhenBranchMatchedException()
                            }
                            val field = FormFields.flatten(action.items).firstOrNull() as EmailInputField?
                            navigationEvents.l(NavigationEvent(AccountNavigation.ResetPassword(field?.value)))
                        }
                    }
                } else if (action is FormAction.OpenUrl<*>) {
                    navigationEvents.l(NavigationEvent(AccountNavigation.ExternalLink(Uri.parse(action.url))))
                } else {
                    if (action !is FormAction.None) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return unit
            }
            26 -> {
                val premiumSubscriptionFragment = b_4 as PremiumSubscriptionFragment
                // The retry runs only when every check passes: a confirmation page is set, a child
                // fragment with its tag exists and is a ConfirmationPage, the feature check is
                // enabled and the state is a PendingPurchase. Failing any check does nothing. The
                // retry is launched in viewModelScope, so it is cancelled when that view model is
                // cleared.
                val confirmationPage = premiumSubscriptionFragment.confirmationPage
                if (confirmationPage != null) {
                    val childFragment = premiumSubscriptionFragment.getChildFragmentManager().findFragmentByTag(confirmationPage.tag)
                    val page = childFragment as? ConfirmationPage
                    if (page != null) {
                        val premiumConfirmationViewModel = (page as PremiumConfirmationFragment).getConfirmationViewModel()
                        if (premiumConfirmationViewModel.featureChecker.isEnabled()) {
                            val pendingPurchase = premiumConfirmationViewModel.state.value as? PendingPurchase
                            if (pendingPurchase != null) {
                                premiumConfirmationViewModel.viewModelScope.launch(
                                    block = ConfirmationRetryBlock(premiumConfirmationViewModel, pendingPurchase, null)
                                )
                            }
                        }
                    }
                }
                return unit
            }
            27 -> {
                val projection = p as KTypeProjection
                val variance = projection.variance
                val type = projection.type
                // A null variance means a star projection, rendered as "*". Otherwise the type's
                // text is prefixed according to the variance; for example, OUT with kotlin.String
                // gives "out kotlin.String", and INVARIANT gives just the type text. TypeReference
                // values use their own asString(true) rendering, and other types fall back to
                // toString().
                return if (variance == null) {
                    "*"
                } else {
                    val typeText = (type as? TypeReference)?.asString(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeText
                        KVariance.IN -> "in ".plus(typeText)
                        KVariance.OUT -> "out ".plus(typeText)
                    }
                }
            }
            // Ignores the argument and returns the captured serializer.
            28 -> return b_4 as KSerializer<*>
            else -> {
                // Any selector not matched above, including values over 28 and negative values,
                // lands here and treats the captured object as the login fragment.
                val loginFragment = b_4 as LoginFragment
                val event = p as FormEvent<*, *>
                if (event !is FormEvent.Submit<*, *>) {
                    throw NoWhenBranchMatchedException()
                }
                val viewModel = loginFragment.viewModelLazy.value as LoginViewModel
                val emailValidationEntryPoint = (loginFragment.argsLazy.value as LoginFragmentArgs).entryPoint
                val compositeDisposable = viewModel.compositeDisposable
                val loginTracker = viewModel.tracker
                val navigationEvents = viewModel.navigationEvents
                val action = event.action
                if (action is FormAction.Navigate<*>) {
                    val items = action.items
                    val destination = action.destination as? LoginFormDestination
                    if (destination != null) {
                        if (destination == LoginFormDestination.LoginNextStep) {
                            // Falls back to the LOGIN entry point when the fragment args carry
                            // none.
                            val entryPoint = if (emailValidationEntryPoint == null) EmailValidationEntryPoint.LOGIN else emailValidationEntryPoint
                            val disposable = (viewModel.getAccountNextStepUseCase as TvGetAccountNextStepUseCase)
                                .execute(entryPoint)
                                .observeOn(MainThread.scheduler())
                                .subscribe(LoginNextStepConsumer(viewModel), LoginNextStepErrorConsumer)
                            compositeDisposable.add(disposable)
                        } else if (destination is LoginFormDestination.SocialLogin) {
                            // Runs social login with the destination's provider and fields and
                            // delivers success to SocialLoginConsumer on the main thread. The
                            // disposable is kept in the view model's composite.
                            val disposable = viewModel.socialLoginUseCase.execute(destination.provider, destination.fields)
                                .observeOn(MainThread.scheduler())
                                .subscribe(SocialLoginConsumer(viewModel), NoOps.errorNotImplemented)
                            compositeDisposable.add(disposable)
                        } else if (destination == LoginFormDestination.Subscription) {
                            navigationEvents.l(NavigationEvent(SubscriptionNavigation))
                        } else if (destination == LoginFormDestination.Register) {
                            // Register and reset-password are both tracked before their navigation
                            // event is emitted. Each takes the first flattened form item, which
                            // must be an email field or absent, and uses its value to prefill the
                            // next screen.
                            loginTracker.trackRegister()
                            val field = FormFields.flatten(items).firstOrNull() as EmailInputField?
                            navigationEvents.l(NavigationEvent(AccountNavigation.Register(field?.value)))
                        } else {
                            if (destination != LoginFormDestination.ResetPassword) {
                                throw NoWhenBranchMatchedException()
                            }
                            loginTracker.trackResetPassword()
                            val field = FormFields.flatten(items).firstOrNull() as EmailInputField?
                            navigationEvents.l(NavigationEvent(AccountNavigation.ResetPassword(field?.value)))
                        }
                    }
                } else if (action is FormAction.OpenUrl<*>) {
                    navigationEvents.l(NavigationEvent(AccountNavigation.ExternalLink(Uri.parse(action.url))))
                } else {
                    if (action !is FormAction.None) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return unit
            }
        }
    }

    /**
     * Only casts the captured object for selector 10; any other type throws ClassCastException.
     */
    private fun target10(target: Any?): AccountHostFragment = target as AccountHostFragment
}
