/*
 * Routes one callback entry point to twenty-two different behaviours. The integer case id given at
 * construction chooses a branch of invoke. That branch casts the captured target to the type it
 * expects, and casts the single argument to the event, state, builder or value it consumes. Most
 * branches react to view-model events or states by updating views, publishing flash messages,
 * navigating or dismissing, and then return Unit. Cases 12, 13, 16 and 17 instead hand a computed
 * value back to the caller. No state is kept beyond the two constructor fields, so one instance
 * always runs the same branch.
 */
package app.constants

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.step.AuthStep
import app.auth.step.AuthStepContract
import app.auth.step.CancelStep
import app.auth.step.ErrorStep
import app.auth.step.IdleStep
import app.auth.step.LoadingStep
import app.auth.step.StartStep
import app.auth.step.SuccessStep
import app.common.ThemeUtils
import app.core2.ErrorData
import app.core2.Result
import app.grid2.CompositeItemDecoration
import app.grid2.PositionedItemDecoration
import app.grid2.WrappingAdapter
import app.helpers.CommonUtils
import app.view.setTextOrHide
import app.lifecycle.Event2
import app.navigation3.Navigator
import auth.register.IgnoreErrorConsumer
import auth.register.RegisterEventConsumer
import auth.register.SilentErrorConsumer
import bridge.BridgeCallback
import bridge.BridgeCallbackSerializer
import bridge.BridgeJsonFactory
import bridge.CancelCallbackSerializer
import bridge.LongValueSerializer
import bridge.ResultSerializer
import bridge.ThrowableSerializer
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.component.flashmessage.FlashMessageStore
import com.obnomex.component.navigation.domain.LoginDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.authentication.data.emailvalidationhelp.DefaultEmailValidationHelpFormFactory
import com.obnomex.feature.authentication.data.emailvalidationhelp.EmailValidationHelpResourcesProviderImpl
import com.obnomex.feature.authentication.presentation.login.LoginViewModel
import com.obnomex.feature.authentication.presentation.register.RegisterResultHandler
import com.obnomex.feature.authentication.presentation.register.RegisterViewModel
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostInitialScreen
import com.obnomex.feature.authentication.presentation.tv.common.TvGetAccountNextStepUseCase
import com.obnomex.feature.authentication.presentation.tv.logout.CancelState
import com.obnomex.feature.authentication.presentation.tv.logout.DismissState
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutDialogFragment
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutDialogViewModel
import com.obnomex.feature.authentication.presentation.tv.logout.TvLogoutUserUseCase
import com.obnomex.feature.authentication.presentation.tv.register.RegisterFragment
import com.obnomex.feature.authentication.presentation.tv.termsofservice.SecondViewModelCompanion
import com.obnomex.feature.authentication.presentation.tv.termsofservice.TermsOfServiceDialogFragment
import com.obnomex.feature.authentication.presentation.tv.termsofservice.TermsOfServiceViewModel
import com.obnomex.feature.authentication.presentation.tv.termsofservice.ViewModelCompanion
import com.obnomex.feature.consent.device.presentation.tv.DeviceConsentEntryActivity
import com.obnomex.feature.syravo.presentation.SyravoViewModel
import com.obnomex.feature.syravo.presentation.EditChoice
import com.obnomex.feature.syravo.presentation.PairingChoice
import com.obnomex.feature.syravo.presentation.PayChoice
import com.obnomex.feature.syravo.presentation.tv.SyravoActivity
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.RegisterFormDestination
import com.obnomex.feature.form.domain.model.SubmissionAction
import com.obnomex.feature.form.presentation.FormEvent
import com.obnomex.feature.form.presentation.FormNavigation
import com.obnomex.feature.pairing.presentation.tv.PairingTokenFragment
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingFullScreenLoading
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel
import com.obnomex.feature.parentalcontrol.presentation.IdleState
import com.obnomex.feature.parentalcontrol.presentation.LoadingState
import com.obnomex.feature.parentalcontrol.presentation.ParentalCodePromptViewModel
import com.obnomex.feature.parentalcontrol.presentation.tv.ParentalCodePromptFragment
import com.obnomex.feature.player.presentation.tv.control.TvPlayingControlView
import com.obnomex.feature.player.presentation.tv.control.live.TvLiveControl
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionFragment
import com.obnomex.feature.premium.presentation.subscription.premium.confirmation.PremiumConfirmationFragment
import com.obnomex.feature.premium.presentation.subscription.retrieve.NavigationAction2
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogFragment
import com.obnomex.feature.profile.data.model.ProfileApiErrorException
import com.obnomex.tornado.drawable.IconRef
import descriptors.DescriptorBuilder
import drawable.icon.IconSource
import emailhelp.EmailValidationHelpFormAction
import form3.FormButtonBuilder
import formnavigation.IgnoredNavigation
import invocation.Invokable
import json.JsonSettings
import login.AuthFragment
import logoutclick.LogoutDialogClickListener
import navigation.NavigationOptions
import profileerror.ProfileError
import reload.ReloadCallback
import schedulers.MainThreadSchedulers
import serialmodule.BuiltModule
import serialmodule.ModuleBuilder
import streams.StateStream
import streams.Stream
import streamserialization.StreamSerializerProvider
import subscriptionflow.SubscriptionFlowHost
import tvgrid.TvPositionedItemDecoration

/**
 * Shared callback: [caseId] selects which behaviour runs, [capturedTarget] is the object it acts on.
 */
class ActionDispatcher(
    @JvmField val capturedTarget: Any?,
    @JvmField val caseId: Int,
) : Invokable {

    /**
     * Dispatch is by exact case id, and any id outside 0 to 20, negatives included, falls to the
     * parental-code branch at the end. Each branch casts capturedTarget and p0 without checking,
     * so pairing a case id with a target or argument of another type throws ClassCastException at
     * the first cast.
     */
    override fun invoke(p0: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Case 0 handles only the ShowMessage login event, whose text is published to the
                // view model's flash message store with error severity. The consumer is cast to
                // FlashMessageStore, so any other consumer type fails at that cast.
                val viewModel = capturedTarget as LoginViewModel
                val event = p0 as LoginViewModel.LoginEvent
                when (event) {
                    is LoginViewModel.LoginEvent.ShowMessage -> {
                        (viewModel.flashMessageConsumer as FlashMessageStore).publish(
                            FlashMessage(event.message, FlashMessage.Severity.ERROR)
                        )
                    }
                }
                Unit
            }
            1 -> {
                val fragment = capturedTarget as PremiumConfirmationFragment
                val event = p0 as PremiumConfirmationViewModel.Event
                // Case 1 forwards the confirmation screen's outcome to the enclosing subscription
                // flow, looking the host up through the fragment's parents on every event. If no
                // parent implements SubscriptionFlowHost, the step or result is dropped silently.
                // A host that implements it but is not a PremiumSubscriptionFragment fails the
                // cast.
                when (event) {
                    is PremiumConfirmationViewModel.Event.Continue -> {
                        val targetObject = event.step
                        val host = ThemeUtils.findParentCallback(fragment, SubscriptionFlowHost::class.java) as SubscriptionFlowHost?
                        if (host != null) {
                            (host as PremiumSubscriptionFragment).continueWith(targetObject)
                        }
                    }

                    is PremiumConfirmationViewModel.Event.Complete -> {
                        val targetObject = event.result
                        val host = ThemeUtils.findParentCallback(fragment, SubscriptionFlowHost::class.java) as SubscriptionFlowHost?
                        if (host != null) {
                            (host as PremiumSubscriptionFragment).completeWith(targetObject)
                        }
                    }
                }
                Unit
            }
            2 -> {
                val fragment = capturedTarget as LogoutDialogFragment
                val event = p0 as LogoutDialogViewModel.State
                // Case 2 renders the logout dialog state into the alert view. When the bindings or
                // the alert view are null, Confirmation and Error change nothing, while Cancel and
                // Dismiss still close the dialog.
                when (event) {
                    is LogoutDialogViewModel.State.Confirmation -> {
                        fragment.views?.alertView?.apply {
                            // Confirmation fills in the title, the message, a warning
                            // design-system icon loaded with the fragment's themed context, and
                            // both button texts from the state.
                            setTitle(event.title)
                            setMessage(event.message)
                            val iconRef = IconRef.DesignSystemIcon("warning")
                            loadIcons(fragment.themedContext(), IconSource.FromRef(iconRef), null)
                            setPrimaryButton(event.positiveButtonText, null, null)
                            setSecondaryButton(event.negativeButtonText, null, null)
                            // The primary and secondary actions get listeners built with ids 0 and
                            // 1. The Error state below reuses the primary slot with id 2, so the
                            // one listener class tells the three actions apart by that number.
                            setPrimaryActionClickListener(LogoutDialogClickListener(fragment, 0))
                            setSecondaryActionClickListener(LogoutDialogClickListener(fragment, 1))
                        }
                    }

                    is CancelState,
                    is DismissState -> {
                        // Cancel and dismiss states both close the dialog without touching the
                        // views.
                        fragment.dismiss()
                    }

                    is LogoutDialogViewModel.State.Error -> {
                        fragment.views?.alertView?.apply {
                            setTitle(event.title)
                            setMessage(event.message)
                            val iconRef = IconRef.DesignSystemIcon("erroremoji")
                            loadIcons(fragment.themedContext(), IconSource.FromRef(iconRef), null)
                            setPrimaryButton(event.buttonText, null, null)
                            // The error layout offers only a primary action: the secondary button
                            // is given null text.
                            setSecondaryButton(null, null, null)
                            setPrimaryActionClickListener(LogoutDialogClickListener(fragment, 2))
                        }
                    }
                }
                Unit
            }
            3 -> {
                val useCase = capturedTarget as TvLogoutUserUseCase
                val error = p0 as String
                // Case 3 passes the logout error text straight to the use case's tagging plan;
                // nothing is shown to the user here.
                useCase.taggingPlan.reportLogoutError(error)
                Unit
            }
            4 -> {
                val fragment = capturedTarget as RegisterFragment
                val event = p0 as FormEvent
                // Case 4 turns form navigation requests from the register screen into auth steps
                // or background work, handling only Navigate events. The argument's email
                // validation entry point may be null, and the view-model collaborators are read
                // once per event.
                when (event) {
                    is FormEvent.Navigate -> {
                        val registerViewModel = fragment.viewModel
                        val emailValidationEntryPoint = fragment.args.emailValidationEntryPoint
                        val disposable = registerViewModel.disposables
                        val navigation = registerViewModel.mutableNavigation
                        val taggingPlan = registerViewModel.taggingPlan

                        when (val navEvent = event.destinationRequest) {
                            is FormNavigation.NavigateToScreen -> {
                                // Destinations that are not a RegisterFormDestination fail the
                                // safe cast and are ignored.
                                val screen = navEvent.destinationScreen as? RegisterFormDestination
                                if (screen != null) {
                                    when (screen) {
                                        RegisterFormDestination.Login -> {
                                            // Going back to login is tracked as a registration
                                            // cancel before the CancelStep is emitted on the view
                                            // model's navigation.
                                            taggingPlan.trackRegistrationCancel()
                                            navigation.l(
                                                Event2(CancelStep)
                                            )
                                        }

                                        RegisterFormDestination.RegisterNextStep -> {
                                            // The next step is resolved with the entry point from
                                            // the fragment arguments, or REGISTER when none was
                                            // given. Results are delivered on the main thread to
                                            // RegisterEventConsumer, and errors go to
                                            // IgnoreErrorConsumer. The subscription is added to
                                            // the view model's disposables alongside its other
                                            // work.
                                            disposable.add(
                                                (registerViewModel.getNextStepUseCase as TvGetAccountNextStepUseCase)
                                                    .resolveNextStep(
                                                        emailValidationEntryPoint ?: EmailValidationEntryPoint.REGISTER
                                                    )
                                                    .receiveOn(MainThreadSchedulers.main())
                                                    .consume(
                                                        RegisterEventConsumer(registerViewModel),
                                                        IgnoreErrorConsumer
                                                    )
                                            )
                                        }

                                        is RegisterFormDestination.SocialLogin -> {
                                            // Social login submits the provider and extra fields
                                            // carried by the destination. Results go to
                                            // RegisterResultHandler on the main thread and errors
                                            // to SilentErrorConsumer, with the subscription again
                                            // kept in the view model's disposables.
                                            disposable.add(
                                                registerViewModel.submitSocialLoginUseCase(
                                                    screen.socialProvider,
                                                    screen.additionalFields
                                                )
                                                    .receiveOn(MainThreadSchedulers.main())
                                                    .consume(
                                                        RegisterResultHandler(registerViewModel),
                                                        SilentErrorConsumer
                                                    )
                                            )
                                        }
                                    }
                                }
                            }

                            is FormNavigation.OpenUrl -> {
                                // The URL is compared as text with the offers deep link, so only
                                // an identical string counts as a session start; a URL differing
                                // only in query order does not. Every URL, matching or not, is
                                // then emitted as a UrlStep.
                                if (navEvent.url == (registerViewModel.deepLinkCreator as DeepLinkCreatorImpl).offersUri().toString()) {
                                    taggingPlan.trackSessionStart()
                                }
                                navigation.l(
                                    Event2(AuthStep.UrlStep(Uri.parse(navEvent.url)))
                                )
                            }

                            is FormNavigation.NavigateToTarget -> {
                                // Target navigation has no effect in this branch: the expression's
                                // value is discarded and the case still returns Unit.
                                IgnoredNavigation
                            }
                        }
                    }
                }
                Unit
            }
            5 -> {
                val fragment = capturedTarget as RegisterViewModel
                val event = p0 as RegisterViewModel.RegisterEvent
                // Case 5 mirrors case 0 for registration, turning a ShowMessage event into an
                // error-severity flash message.
                when (event) {
                    is RegisterViewModel.RegisterEvent.ShowMessage -> {
                        (fragment.flashMessageConsumer as FlashMessageStore).publish(
                            FlashMessage(event.message, FlashMessage.Severity.ERROR)
                        )
                    }
                }
                Unit
            }
            6 -> {
                val fragment = capturedTarget as SyravoActivity
                val parentalProtectionChoice = p0 as SyravoViewModel.Choice

                // Case 6 acts on the parental protection choice made in the activity.
                when (parentalProtectionChoice) {
                    EditChoice -> {
                        val intent = DeviceConsentEntryActivity.createIntent(
                            fragment,
                            fragment.target
                        )
                        // The consent intent is started through the activity's result launcher, so
                        // its outcome returns to the callback that launcher was registered with.
                        fragment.resultLauncher.launch(intent)
                    }
                    PairingChoice -> {
                        val navHost = fragment.supportFragmentManager
                            .findFragmentById(2131427722) as? NavHostFragment
                        if (navHost != null) {
                            val navController = navHost.navController
                            val destination = navController.currentDestination()
                            // Short-circuit order matters here. popBackStack runs only when a
                            // current destination exists and its id equals 2131427721, and the
                            // block then continues only if that pop returns true. With no
                            // destination, or any other id, the block is entered without popping.
                            if (destination == null || destination.id != 2131427721 ||
                                navController.popBackStack(2131427720, false, false)
                            ) {
                                val currentDestination = navController.currentDestination()
                                // Navigation happens only if the current destination, re-read
                                // after a possible pop, has id 2131427720; any other destination
                                // leaves the stack as it is.
                                if (currentDestination != null && currentDestination.id == 2131427720) {
                                    val optionsBuilder = NavigationOptions.Builder()
                                    optionsBuilder.singleTop = true
                                    val options = optionsBuilder.build()
                                    // The account host's arguments come from a fresh
                                    // AccountHostFragment set to open on the PAIRING screen; only
                                    // its argument bundle is passed, together with options built
                                    // with singleTop set.
                                    navController.navigate(
                                        2131427410,
                                        AccountHostFragment.newInstance(
                                            AccountHostInitialScreen.PAIRING
                                        ).requireArguments(),
                                        options,
                                        null
                                    )
                                }
                            }
                        }
                    }
                    PayChoice -> {
                        // Paying is delegated to the activity's static helper, which receives the
                        // activity itself.
                        SyravoActivity.openOffersOrStore(fragment)
                    }
                }
                Unit
            }
            7 -> {
                val fragment = capturedTarget as PairingTokenFragment
                val state = p0 as PairingTokenViewModel.ViewState
                // Case 7 renders pairing view states, and each branch that touches views does
                // nothing while the fragment's views are null.
                when (state) {
                    is PairingTokenViewModel.ViewState.Initialized -> {
                        val views = fragment.views
                        if (views != null) {
                            val viewInfo = state.viewInfoLegacy
                            views.subTitle.setText(viewInfo.descriptionMessage)
                            views.manualLoginLabel.setText(viewInfo.manualLoginMessage)
                            val isManualLoginAvailable = viewInfo.isManualLoginAvailable
                            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the manual login
                            // group takes no space when manual login is unavailable. Focus moves
                            // to its button only when the group is shown.
                            views.manualLoginGroup.visibility = if (isManualLoginAvailable) 0 else 8
                            if (isManualLoginAvailable) {
                                views.manualLoginButton.requestFocus()
                            }
                        }
                    }
                    is PairingTokenViewModel.ViewState.TokenRetrieved -> {
                        val views = fragment.views
                        if (views != null) {
                            // A retrieved token and an error are exclusive on screen. Each state
                            // shows its own view and sets the other to GONE, so switching between
                            // them never leaves both visible.
                            views.codeView.setCode(state.token)
                            views.codeViewGroup.visibility = 0
                            views.errorTextView.visibility = 8
                        }
                    }
                    is PairingTokenViewModel.ViewState.Error -> {
                        val views = fragment.views
                        if (views != null) {
                            views.errorTextView.text = state.message
                            views.errorTextView.visibility = 0
                            views.codeViewGroup.visibility = 8
                        }
                    }
                    is PairingFullScreenLoading -> {}
                }
                Unit
            }
            8 -> {
                val fragment = capturedTarget as RetrieveSubscriptionsDialogFragment
                val action = p0 as NavigationAction2

                // Case 8 opens the subscription retrieval URI only while the fragment has a
                // context; when the context is null the action is dropped.
                when (action) {
                    is NavigationAction2.LaunchUri -> {
                        val uri = action.uri
                        val context = fragment.context
                        if (context != null) {
                            CommonUtils.launchUri(
                                fragment.uriLauncher,
                                context,
                                Uri.parse(uri)
                            )
                        }
                    }
                }
                Unit
            }
            9 -> {
                val fragment = capturedTarget as TermsOfServiceDialogFragment
                val action = p0 as TermsOfServiceViewModel.Event
                // Case 9 handles the two terms-of-service events. Both end by dismissing the
                // dialog, whether or not a navigator or reload callback was found.
                when (action) {
                    ViewModelCompanion -> {
                        val navigator = ThemeUtils.findCallback(fragment, Navigator::class.java) as Navigator?
                        if (navigator != null) {
                            // A LoginDestination built with null is sent as a destination request
                            // to the Navigator found via ThemeUtils.findCallback.
                            val loginDestination = LoginDestination(null)
                            navigator.navigate(NavigationRequest.DestinationRequest(loginDestination))
                        }
                        fragment.dismiss()
                    }
                    SecondViewModelCompanion -> {
                        // The other event asks a ReloadCallback, if one is found, to reload before
                        // the dialog closes.
                        val callback = ThemeUtils.findCallback(fragment, ReloadCallback::class.java) as ReloadCallback?
                        callback?.reload()
                        fragment.dismiss()
                    }
                }
                Unit
            }
            10 -> {
                // Case 10 ignores its argument and publishes a fixed error message on the
                // terms-of-service view model's flash store.
                val fragment = capturedTarget as TermsOfServiceViewModel
                val errorMessage = fragment.flashMessageConsumer
                val resourcesProvider = fragment.resourceProvider
                val context = resourcesProvider.context
                // The message is a format string resource filled with two arguments in order: a
                // second string resource, then the literal code DT-005.
                val message = context.getString(
                    2132018188,
                    context.getString(2132017292),
                    "DT-005"
                )
                (errorMessage as FlashMessageStore).publish(
                    FlashMessage(message, FlashMessage.Severity.ERROR)
                )
                Unit
            }
            11 -> {
                // Case 11 ignores its argument and tells each registered seek listener's model
                // that a seek happened, in list order. With no listeners, nothing runs.
                val fragment = capturedTarget as TvPlayingControlView
                for (listener in fragment.seekListeners) {
                    listener.model.onSeek()
                }
                Unit
            }
            12 -> {
                val fragment = capturedTarget as CompositeItemDecoration
                val view = p0 as View
                // Case 12 returns the adapter the composite decoration finds for the given view,
                // so the caller receives that value rather than Unit.
                fragment.findAdapterForView(view)
            }
            13 -> {
                val fragment = capturedTarget as WrappingAdapter
                val position = p0 as Int
                // Case 13 converts an outer adapter position to the wrapped one by subtracting the
                // extra item offset. For example, position 5 with offset 2 gives 3. Positions
                // inside the offset come out negative: 1 minus 2 is -1.
                position - fragment.extraItemOffset
            }
            14 -> {
                val fragment = capturedTarget as DefaultEmailValidationHelpFormFactory
                val builder = p0 as FormButtonBuilder
                // Case 14 fills a form button builder with a label read from the help resources
                // provider's context (cast to the Impl type) and the primary style.
                builder.label = (fragment.resourcesProvider as EmailValidationHelpResourcesProviderImpl).context.getString(2132017764)
                builder.style = FormButtonStyle.PRIMARY
                // Submission updates the email and resends the verification code, with
                // NavigationAction.Quit as its follow-up. The callback is an
                // EmailValidationHelpFormAction built from the factory and the number 7.
                builder.action = SubmissionAction.UpdateEmailAndResendVerificationCode(
                    NavigationAction.Quit
                )
                builder.callback = EmailValidationHelpFormAction(fragment, 7)
                Unit
            }
            15 -> {
                val fragment = capturedTarget as TvLiveControl
                val isToggleable = p0 as Boolean
                // Case 15: true shows the live controls and schedules them to hide again. False
                // hides them only when they are currently shown, so hidden controls are not hidden
                // twice.
                if (isToggleable) {
                    fragment.showControls(true)
                    fragment.scheduleHide()
                } else if (fragment.areControlsShown()) {
                    fragment.hideControls(true)
                }
                Unit
            }
            16 -> {
                // Case 16 reports whether a view sits at a valid item. The view holder's layout
                // position, or -1 when no holder is found, goes through positionConverter, and the
                // answer is true only for a result of zero or more. If the converter maps the
                // position to -1, the answer is false. The converter must return a Number, or the
                // cast fails.
                val fragment: PositionedItemDecoration = capturedTarget as TvPositionedItemDecoration
                val view = p0 as View
                val positionConverter = fragment.positionConverter
                val viewHolder = RecyclerView.O(view)
                (positionConverter.invoke(viewHolder?.layoutPosition ?: -1) as Number).toInt() >= 0
            }
            17 -> {
                // Case 17 maps an add-profile failure to a ProfileError. Status 423 on the
                // argument's error gives AddProfileMaxProfileError, while a null or any other
                // status gives HttpError.
                val addError = p0 as ProfileApiErrorException
                val errorStatus = addError.profileApiError?.error?.status
                if (errorStatus == null || errorStatus != 423) {
                    // The HttpError carries the status and message of the captured
                    // Result.Failure's error, not the argument's, so that error must itself be a
                    // ProfileApiErrorException. Either field may be null when the API error or its
                    // inner error is absent.
                    val failure = capturedTarget as Result.Failure
                    val failureStatus = (failure.error as ProfileApiErrorException).profileApiError?.error?.status
                    val failureMessage = (failure.error as ProfileApiErrorException).profileApiError?.error?.message
                    ProfileError.HttpError(ErrorData(failureStatus, failureMessage))
                } else {
                    ProfileError.AddProfileMaxProfileError()
                }
            }
            18 -> {
                val fragment = capturedTarget as AuthFragment
                val event = p0 as AuthStepContract
                // Case 18 maps each auth step to exactly one fragment call. Loading and error
                // steps share one handler, and StartStep dismisses the fragment.
                when (event) {
                    is CancelStep -> fragment.onCancelStep()
                    is AuthStep.TokenStep -> fragment.onTokenStep(event.text)
                    is AuthStep.UrlStep -> fragment.openUrl(event.url)
                    is IdleStep -> fragment.onIdleStep()
                    is StartStep -> fragment.dismiss()
                    is LoadingStep -> fragment.onLoadingOrErrorStep()
                    is ErrorStep -> fragment.onLoadingOrErrorStep()
                    is AuthStep.MessageStep -> fragment.onMessageStep(event.text)
                    is AuthStep.EmailValidationEntryStep -> fragment.onEmailValidationEntryStep(event.entryPoint)
                    is AuthStep.EmailValidationStep -> fragment.onEmailValidationStep(event.entryPoint)
                    // SuccessStep is matched by equality rather than by type, unlike most steps
                    // around it.
                    SuccessStep -> fragment.onSuccessStep()
                    is AuthStep.SocialLoginStep -> fragment.onSocialLoginStep(event.socialProvider, event.regToken, event.isNewUser)
                }
                Unit
            }
            19 -> {
                val fragment = capturedTarget as BridgeJsonFactory
                // Case 19 configures the bridge JSON settings to ignore unknown keys, coerce
                // invalid input values, write default values and allow structured map keys.
                val decoder = p0 as JsonSettings
                decoder.ignoreUnknownKeys = true
                decoder.coerceInputValues = true
                decoder.encodeDefaults = true
                decoder.allowStructuredMapKeys = true

                // Built-in contextual serializers are registered first. Bridge callbacks get a
                // serializer holding the factory, throwables and longs get shared serializers, and
                // Stream and StateStream get providers built with 1 and 2.
                val serializersModule = ModuleBuilder()
                serializersModule.registerContextual(BridgeCallback::class, BridgeCallbackSerializer(fragment))
                serializersModule.registerContextual(Throwable::class, ThrowableSerializer)
                serializersModule.registerContextual(Long::class, LongValueSerializer)
                serializersModule.registerContextualProvider(Stream::class, StreamSerializerProvider(1))
                serializersModule.registerContextualProvider(StateStream::class, StreamSerializerProvider(2))
                // The factory's moduleConfigurer runs after the built-in registrations and before
                // the module is built, so whatever it registers ends up in the same module as
                // them.
                fragment.moduleConfigurer.configure(serializersModule)
                // The settings receive a module assembled from the builder's class, polymorphic
                // and default collections plus its interface-contextual flag, all read after
                // configuration.
                decoder.serializersModule = BuiltModule(
                    serializersModule.classSerializers,
                    serializersModule.polymorphicSerializers,
                    serializersModule.polymorphicDefaultSerializers,
                    serializersModule.polymorphicNames,
                    serializersModule.polymorphicDefaultDeserializers,
                    serializersModule.hasInterfaceContextualSerializers
                )
                Unit
            }
            20 -> {
                val fragment = capturedTarget as ResultSerializer
                val builder = p0 as DescriptorBuilder
                // Case 20 describes a result with three elements declared in this order: cancel
                // callback, failure, success. The success element takes the descriptor of the
                // serializer's own success serializer.
                builder.element("cancelCallback", CancelCallbackSerializer.descriptor)
                builder.element("failure", ThrowableSerializer.descriptor)
                builder.element("success", fragment.successSerializer.descriptor)
                Unit
            }
            else -> {
                // Any other case id renders the parental code prompt state, skipping view updates
                // while the fragment's views are null.
                val fragment = capturedTarget as ParentalCodePromptFragment
                val effect = p0 as ParentalCodePromptViewModel.State

                when (effect) {
                    is IdleState -> {
                        val binding = fragment.views
                        if (binding != null) {
                            ParentalCodePromptFragment.showInput(binding)
                        }
                    }
                    is LoadingState -> {
                        val binding = fragment.views
                        if (binding != null) {
                            // While loading, the code view gets visibility 4 (View.INVISIBLE), so
                            // it keeps its place in the layout while the loading view is shown.
                            binding.loadingView.visibility = 0
                            binding.codeView.visibility = 4
                        }
                    }

                    is ParentalCodePromptViewModel.State.Success -> {
                        val binding = fragment.views
                        if (binding != null) {
                            ParentalCodePromptFragment.showInput(binding)
                        }
                        // After success the entered code is cleared, and the original target is
                        // requested through a Navigator found among the fragment's parents. The
                        // dialog is dismissed even when no navigator is found.
                        val currentBinding = fragment.views
                        if (currentBinding != null) {
                            currentBinding.codeView.setValue("")
                        }

                        val navigationActivity =
                            ThemeUtils.findParentCallback(fragment, Navigator::class.java) as Navigator?
                        if (navigationActivity != null) {
                            val target = effect.originalTarget
                            navigationActivity.navigate(
                                NavigationRequest.TargetRequest(target)
                            )
                        }

                        fragment.dismiss()
                    }
                    is ParentalCodePromptViewModel.State.Error -> {
                        val binding = fragment.views
                        if (binding != null) {
                            // An error returns the prompt to input mode and clears the typed code
                            // before the messages are set.
                            val codeView = binding.codeView
                            ParentalCodePromptFragment.showInput(binding)
                            codeView.setValue("")

                            // The message view gets two lines: the state's message resource, a
                            // newline, then a format string filled with the domainNameWebSite
                            // launch value from the config, which is cast to ConfigImpl.
                            val message = fragment.getString(effect.messageResId)
                            val messageView = binding.messageView
                            val format = fragment.getString(2132018224)
                            messageView.setTextOrHide(
                                message + "\n" + String.format(
                                    format,
                                    ConfigImpl.getRequiredValue(
                                        (fragment.config as ConfigImpl).getAppLaunchValues(),
                                        "domainNameWebSite"
                                    )
                                )
                            )

                            // The code view also shows its own error string, read through the code
                            // view's context.
                            codeView.setErrorMessage(
                                codeView.context.getString(
                                    2132018476
                                )
                            )
                        }
                    }
                }
                Unit
            }
        }
    }

    /**
     * This secondary constructor makes the decoration the captured target and keeps the given case
     * id.
     */
    constructor(decoration: PositionedItemDecoration, recyclerView: RecyclerView, caseId: Int) : this(decoration, caseId)
}
