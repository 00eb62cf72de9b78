/*
 * Runs many unrelated callbacks through one Function1 class, where an integer opcode picks the
 * branch and target and extra hold the captured receiver and value. A caller builds a
 * PremiumFormLambda with the opcode and the two captured objects, then passes the single runtime
 * argument to invoke, which casts all three and runs that branch. The branches handle subscription
 * upgrade results, password field edits, billing history resumption, focus lifecycle wiring,
 * heartbeat row inserts, Compose placement and semantics, offer status aggregation, form building
 * and slider updates. No state is kept between calls, and all three fields are fixed at
 * construction.
 */
package app.premium5

import android.text.Editable
import android.view.View
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.lifecycle.Lifecycle
import androidx.sqlite.SQLiteConnection
import app.atom.SliderModel
import app.billing.BillingProduct
import app.billing2.BillingManager
import app.syravo.FocusRunnable
import app.syravo.LifecycleObserverDisposable
import app.focus.FocusLifecycleObserver
import app.form.account.addEmailField
import app.form.devices.RevokeDeviceCallback
import app.lambdas.EmailFieldLambda
import app.util.SharedUtils
import com.android.billingclient.api.PurchaseHistoryRecord
import com.obnomex.component.brilebex.domain.usecase.ConvertBrileBexUrlUseCase
import com.obnomex.feature.authentication.data.resetpassword.DefaultResetPasswordFormFactory
import com.obnomex.feature.authentication.data.resetpassword.DefaultResetPasswordResourceProvider
import com.obnomex.feature.devicesmanagementcenter.data.factory.DefaultRevokeDeviceConfirmationResourceProvider
import com.obnomex.feature.devicesmanagementcenter.data.factory.RevokeDeviceConfirmationFormFactoryImpl
import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesManagementCenterScreen
import com.obnomex.feature.form.domain.model.ChangePasswordFormDestination
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.LinkAccountDestination
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.SubmissionAction
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import com.obnomex.feature.premium.presentation.subscription.model.PremiumSubscribeRequest
import com.obnomex.feature.premium.presentation.subscription.model.SubscribeResult
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionFragment
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionStatus
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.obnomex.tornado.compose.utils.ComposableVisibility
import com.obnomex.tornado.molecule.RestrictedInputView
import com.obnomex.tornado.tv.molecule.FormEditText
import feature.form.editors.PasswordFieldEditor
import form3.FormButtonBuilder
import form3.FormStepBuilder
import form3.LinearFormItemGroupBuilder
import form3.SocialLoginButtonBuilder
import heartbeat.storage.HeartbeatLocalStore
import heartbeat2.HeartbeatLocalSession
import heartbeat2.HeartbeatLocalView
import linkaccount2.LinkAccountConflict
import premium.subscription.retrieve.RetrievableOfferModel
import premium.subscription.retrieve.RetrieveSubscriptionsState
import brilebex.continuation.BrileBexContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Single callback type that picks its behaviour from opcode. The types of target, extra and the
 * argument depend on opcode, and a mismatch throws ClassCastException. Opcodes 0 to 13 and 15 are
 * matched explicitly and any other value falls to the slider branch.
 */
class PremiumFormLambda(
    val opcode: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * The unchecked casts cover the generic Continuation, Function1 and MutableState types read by
     * branches 2, 8, 10, 13 and the default branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        val extra = extra
        val target = target
        // value is the single argument passed to invoke, and its type depends on the opcode in the
        // same way as target and extra.
        val value = p
        return when (opcode) {
            // Handles an upgrade purchase result: target is the fragment, extra is the upgrade
            // request, and the argument is a Result that holds either a StoreBillingPurchase or a
            // failure.
            0 -> {
                val this_ = target as PremiumSubscriptionFragment
                val request = extra as PremiumSubscribeRequest.StoreBilling.Upgrade
                val result = value as Result<*>
                // The pending request is cleared before either outcome is dispatched, so the
                // finished upgrade is no longer held whether it succeeded or failed.
                this_.pendingRequest = null
                // A successful Result whose value is null also takes the error branch, and
                // exceptionOrNull then supplies null as the error.
                val billingPurchase = result.getOrNull() as StoreBillingPurchase?
                if (billingPurchase != null) {
                    // The view model receives a Success that wraps both the original request and
                    // the purchase.
                    this_.viewModel().onAction(
                        SubscribeResult.Success.StoreBilling(
                            request = request,
                            billingPurchase = billingPurchase,
                            isTriggeredFromOut = false,
                        ),
                    )
                } else {
                    this_.viewModel().onAction(SubscribeResult.Error(request = request, error = result.exceptionOrNull()))
                }
                Unit
            }

            // Handles a password edit: target is the editor, and extra is the FormEditText whose
            // current text becomes the field value.
            1 -> {
                val this_ = target as PasswordFieldEditor
                val view = extra as FormEditText
                val sanitizedValue = value as Editable
                val rawValue = view.text
                val data: PasswordInputField = this_.passwordField
                val previousValue = data.value
                // The update is skipped when both the old and new values are empty. For example,
                // null to empty text does nothing, while null to abc stores abc.
                if (!previousValue.isNullOrEmpty() || rawValue.isNotEmpty()) {
                    data.value = rawValue
                    // The value is stored before onFieldChanged runs, so the delegator sees the
                    // new text on the field it receives.
                    if (rawValue != previousValue) {
                        this_.delegator.onFieldChanged(data)
                    }
                }
                Unit
            }

            // Handles a billing history callback: target is a suspended continuation and extra is
            // the product. A non-null record resumes the continuation with the product paired with
            // a HistoryItem.
            2 -> {
                val cont = target as Continuation<Any?>
                val productDetails = extra as BillingProduct
                val it = value as PurchaseHistoryRecord?
                if (it != null) {
                    val unsubscribeReceipt = BillingManager.PurchaseResult.HistoryItem(it)
                    cont.resume(productDetails to unsubscribeReceipt)
                }
                Unit
            }

            // Acts as a DisposableEffect body: it registers a focus lifecycle observer on the
            // view's lifecycle owner and returns a disposable built from that same owner and
            // observer.
            3 -> {
                val view = target as View
                val focusManager = extra as FocusManager
                val eff = value as DisposableEffectScope
                val lifecycleOwner = SharedUtils.findViewLifecycleOwner(view)
                val fragments1 = FocusLifecycleObserver(1, view, focusManager)
                // When no lifecycle owner is found, the observer is never added, but the
                // disposable is still returned with a null owner.
                if (lifecycleOwner != null) {
                    val lifecycle = lifecycleOwner.lifecycle
                    lifecycle.addObserver(fragments1)
                    // RESUMED is the highest Lifecycle.State, so this check passes only while the
                    // owner is resumed. The focus runnable is then posted to the view's message
                    // queue instead of running inline.
                    if (lifecycle.currentState.compareTo(Lifecycle.State.RESUMED) >= 0) {
                        view.post(FocusRunnable(focusManager, 0))
                    }
                }
                // DisposableEffect calls the returned object on dispose, so it must carry the same
                // observer instance that was added above.
                LifecycleObserverDisposable(lifecycleOwner, fragments1)
            }

            // Inserts a heartbeat session row through the store's session adapter on the given
            // SQLite connection and returns whatever the adapter returns.
            4 -> {
                val this_ = target as HeartbeatLocalStore
                val insert = extra as HeartbeatLocalSession
                val it = value as SQLiteConnection
                this_.sessionInsertAdapter.insert(it, insert)
            }

            // Works the same way as opcode 4, but for a view row and the view insert adapter.
            5 -> {
                val this_ = target as HeartbeatLocalStore
                val insert2 = extra as HeartbeatLocalView
                val it2 = value as SQLiteConnection
                this_.viewInsertAdapter.insert(it2, insert2)
            }

            // Acts as a placement block: the child is placed at the origin unless it is INVISIBLE.
            // An unplaced child stays measured but is not drawn.
            6 -> {
                val type = target as ComposableVisibility
                val placeable = extra as Placeable
                val this_3 = value as Placeable.PlacementScope
                if (type != ComposableVisibility.INVISIBLE) {
                    with(this_3) {
                        placeable.place(0, 0)
                    }
                }
                Unit
            }

            // Acts as a state reducer: it sets the offer whose name equals offerId to newStatus,
            // then derives globalState from all the offers.
            7 -> {
                val offerId = target as String
                val newStatus = extra as RetrieveSubscriptionStatus
                val state = value as RetrieveSubscriptionsState
                val offers1 = state.offers
                // The capacity is the offer count when offers is a Collection and 10 otherwise. It
                // only presizes the new list.
                val offers2 = java.util.ArrayList<RetrievableOfferModel>((offers1 as? Collection<*>)?.size ?: 10)
                for (offer in offers1) {
                    val relatedOffer: RetrievableOfferModel
                    // Matching is by name, so every offer that shares the name gets the new
                    // status. Offers that don't match are copied unchanged.
                    if (offer.name == offerId) {
                        val identifier = offer.name
                        relatedOffer = RetrievableOfferModel(identifier, newStatus)
                    } else {
                        relatedOffer = offer
                    }
                    offers2.add(relatedOffer)
                }
                // Loading outranks every other status, so a single Loading offer makes the whole
                // state Loading. For example, Success, Loading and Error together give Loading.
                val hasOneOfferLoading = if (offers2.isNotEmpty()) {
                    val iterator: Iterator<*> = offers2.iterator()
                    var result = false
                    while (true) {
                        if (!iterator.hasNext()) break
                        if ((iterator.next() as RetrievableOfferModel).state == RetrieveSubscriptionStatus.Loading) {
                            result = true
                            break
                        }
                    }
                    result
                } else {
                    false
                }
                if (hasOneOfferLoading) {
                    state.copy(
                        offers = offers2,
                        globalState = RetrieveSubscriptionStatus.Loading,
                    )
                } else {
                    // When no offer is Loading, any status other than Success counts as an error.
                    // For example, Success and Error give Error, while two Success offers give
                    // Success.
                    val hasOneOfferWithError = if (offers2.isNotEmpty()) {
                        val iterator: Iterator<*> = offers2.iterator()
                        var result = false
                        while (true) {
                            if (!iterator.hasNext()) break
                            if ((iterator.next() as RetrievableOfferModel).state != RetrieveSubscriptionStatus.Success) {
                                result = true
                                break
                            }
                        }
                        result
                    } else {
                        false
                    }
                    if (hasOneOfferWithError) {
                        state.copy(
                            offers = offers2,
                            globalState = RetrieveSubscriptionStatus.Error,
                        )
                    } else {
                        // An empty offer list also reaches this branch, because both checks return
                        // false, so no offers at all yields Success.
                        state.copy(
                            offers = offers2,
                            globalState = RetrieveSubscriptionStatus.Success,
                        )
                    }
                }
            }

            // Returns f(g(it)) converted to Int, so f must return a Number. For example, with g
            // adding 1 and f doubling, an input of 3 gives 8.
            8 -> {
                val f = target as Function1<Any?, Any?>
                val g = extra as Function1<Any?, Any?>
                val it3 = value as Int
                (f.invoke(g.invoke(it3)) as Number).toInt()
            }

            // Records a conversion for the URL, passing the argument's toString as the second
            // value.
            9 -> {
                val this_ = target as ConvertBrileBexUrlUseCase
                val brileBexUrl = extra as String
                val taggingPlan = value as BrileBexContinuation
                this_.taggingPlan.trackConversion(brileBexUrl, taggingPlan.toString())
                Unit
            }

            // Handles the IME action: the entered text is submitted only when its length equals
            // the view's required length. For example, with a length of 6, five characters submit
            // nothing.
            10 -> {
                val this_ = target as RestrictedInputView
                val inputStateListener = extra as MutableState<RestrictedInputView.RestrictedInputState>
                val onImeAction = value as KeyboardActionScope
                if (inputStateListener.value.value.length == this_.length) {
                    val callback = this_.callback
                    // With a null callback, a complete entry does nothing.
                    if (callback != null) {
                        callback.onValueSubmitted(inputStateListener.value.value)
                    }
                }
                Unit
            }

            // Adds a social login button that navigates to account linking for this provider,
            // using the conflict's regToken, isNewAccount flag and additionalFields.
            11 -> {
                val providerName = target as SocialProvider
                val conflict = extra as LinkAccountConflict
                val socialLoginButtonBuilder = value as LinearFormItemGroupBuilder
                val navigationAction = NavigationAction.NavigateToScreen(
                    LinkAccountDestination.SocialLinkAccount(
                        conflict.regToken,
                        conflict.isNewAccount,
                        providerName,
                        conflict.additionalFields,
                    ),
                )
                val socialLoginButtonBuilder1 = SocialLoginButtonBuilder()
                socialLoginButtonBuilder1.navigation = navigationAction
                socialLoginButtonBuilder1.provider = providerName
                // The button is appended to the group's items, so the button order follows the
                // order in which these lambdas run.
                socialLoginButtonBuilder.items.add(socialLoginButtonBuilder1.build())
                Unit
            }

            // Builds the reset password step in order: title and description from string
            // resources, an email field through addEmailField, then a submit button.
            12 -> {
                val this_ = target as DefaultResetPasswordFormFactory
                val origin = extra as String
                val formStepBuilder = value as FormStepBuilder
                // This cast requires the factory's resource provider to be the default
                // implementation; any other type throws ClassCastException.
                val resourceProvider = this_.resetPasswordResourceProvider as DefaultResetPasswordResourceProvider
                formStepBuilder.title = resourceProvider.context.getString(2132018472)
                formStepBuilder.description = resourceProvider.context.getString(2132018471)
                addEmailField(
                    formStepBuilder,
                    this_.accountResourceProvider,
                    this_.emailValidator,
                    EmailFieldLambda(origin, 10),
                )
                val formButton = FormButtonBuilder()
                formButton.label = resourceProvider.context.getString(2132018473)
                val navigationAction1 = NavigationAction.NavigateToScreen(ChangePasswordFormDestination.ResetPasswordConfirmation)
                // Submission is a ResetPassword action that carries navigation to the reset
                // confirmation destination.
                formButton.action = SubmissionAction.ResetPassword(navigationAction1)
                formStepBuilder.items.add(formButton.build())
                Unit
            }

            // Handles a slider change: the state is written before onValueChanged runs, so the
            // callback already sees the new value in the state.
            13 -> {
                val onValueChanged = target as Function1<Any?, Any?>
                val state = extra as MutableFloatState
                val value1 = value as Float
                state.floatValue = value1
                onValueChanged.invoke(value1)
                Unit
            }

            // Sets accessibility semantics: target becomes the contentDescription and extra
            // becomes the stateDescription.
            15 -> {
                val type = target as String
                val newStatus2 = extra as String
                val semanticsPropertyReceiver = value as SemanticsPropertyReceiver
                semanticsPropertyReceiver.contentDescription = type
                semanticsPropertyReceiver.stateDescription = newStatus2
                Unit
            }

            else -> {
                // A value equal to the current float is ignored. Otherwise, a supplied
                // onValueChange takes precedence over updating the model directly.
                val this_ = target as SliderModel
                val onValueChange = extra as Function1<Any?, Any?>?
                val value2 = value as Float
                // Float comparison is exact, so 0.5 followed by 0.5 is dropped, while 0.5 followed
                // by 0.50001 is forwarded.
                if (value2 != this_.state.floatValue) {
                    if (onValueChange != null) {
                        onValueChange.invoke(value2)
                    } else {
                        this_.updateValue(value2)
                    }
                }
                Unit
            }
        }
    }
}
