/*
 * Works out the next confirmation State from the current State and an incoming Action, using the
 * bound PremiumConfirmationViewModel for tagging, headers, logos and string lookup. It has the
 * shape of a three-argument suspend function but returns its result directly. Init gives Loading,
 * ReceiptError gives Error or, for some failure types, Success, RegistrationRequired and
 * LoginRequired give Authentication, and ReceiptChecked gives Success. RegistrationRequired and
 * ReceiptChecked keep the state as it is when it is already Authentication or Success, so repeats
 * neither rebuild the state nor send tagging a second time.
 */
package com.obnomex.feature.premium.presentation.subscription.confirmation

import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptException
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.Action
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.ActionButton
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.State
import header.HeaderInfo
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class PremiumConfirmationReducer(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function3<State, Action, Continuation<State>, Any?> {
  override fun invoke(
          state: State,
          action: Action,
          continuation: Continuation<State>
  ): Any? {
    // The bound receiver must be the view model, since every branch reads its tagging plan,
    // resource manager or helpers.
    val viewModel = boundReceiver as PremiumConfirmationViewModel
    val taggingPlan = viewModel.taggingPlan
    val resourceManager = viewModel.resourceManager

    // Builds an Error state with the params' logo, resolving both string resources through the
    // Android context held by the resource manager.
    fun errorState(
            params: PremiumConfirmationParams,
            header: HeaderInfo,
            titleRes: Int,
            buttonRes: Int,
            canRetry: Boolean
    ): State {
      val logo = PremiumConfirmationViewModel.logoResId(params)
      val manager = resourceManager as AndroidPremiumConfirmationResourceManager
      return State.Error(
              params,
              header,
              logo,
              manager.context.getString(titleRes),
              manager.context.getString(buttonRes),
              canRetry
      )
    }

    return when (action) {
      is Action.Init -> State.Loading(action.params)
      is Action.ReceiptError -> {
        val params = action.params
        val offer = params.offer
        val extra = offer.extra
        val subscriptionMethod = offer.subscriptionMethod
        val header = HeaderInfo(extra?.logoPath, null)
        val error = action.error
        // Only CheckReceiptException carries a typed reason; any other error is split by
        // isUnrecoverable alone.
        if (error is CheckReceiptException) {
          // Dispatches on the ordinal of the failure reason
          when (error.type.ordinal) {
            // Because the branches key on the ordinal, reordering the reason enum's constants
            // changes which outcome runs. Ordinal 2 shows an error with no retry.
            2 -> errorState(params, header, 2132018348, 2132017290, false)
            // Ordinals 3 and 4 count as success even though they come in as errors; they differ
            // only in the second and fourth flags passed to successState (true/true here,
            // false/false below).
            3 -> viewModel.successState(params, true, subscriptionMethod is SubscriptionMethod.Coupon, true)
            4 -> viewModel.successState(params, false, subscriptionMethod is SubscriptionMethod.Coupon, false)
            else -> errorState(params, header, 2132017957, 2132017294, true)
          }
        } else if (action.isUnrecoverable) {
          // No retry is offered; this uses the same button resource as ordinal 2 but its own
          // title.
          errorState(params, header, 2132018394, 2132017290, false)
        } else {
          // Any error that can be recovered gets the same retryable title and button as the
          // fallback branch above.
          errorState(params, header, 2132017957, 2132017294, true)
        }
      }
      is Action.RegistrationRequired -> {
        // Keeping the existing Authentication state stops a repeated action from reporting
        // registration a second time.
        if (state is State.Authentication) {
          state
        } else {
          val params = action.params
          val offer = params.offer
          // Coupon subscriptions are not reported as needing registration.
          if (offer.subscriptionMethod !is SubscriptionMethod.Coupon) {
            taggingPlan.reportRegistrationRequired(offer)
          }
          val header = viewModel.headerInfo(params, false, true)
          val logo = PremiumConfirmationViewModel.logoResId(params)
          val context = (resourceManager as AndroidPremiumConfirmationResourceManager).context
          // The title is a format string whose argument is another resolved string.
          val title = context.getString(2132018355, context.getString(2132017265))
          // Here register is the primary button, with no first text, and login is secondary;
          // LoginRequired below reverses this order.
          val registerButton = ActionButton(
                  null,
                  context.getString(2132018361),
                  ActionButton.Navigation.REGISTER
          )
          val loginButton = ActionButton(
                  context.getString(2132018350),
                  context.getString(2132018354),
                  ActionButton.Navigation.LOGIN
          )
          State.Authentication(action.params, header, logo, title, null, registerButton, loginButton)
        }
      }
      is Action.ReceiptChecked -> {
        // A repeated ReceiptChecked keeps Success, so confirmation tagging fires only on the first
        // change into Success.
        if (state is State.Success) {
          state
        } else {
          val offer = action.params.offer
          val isCoupon = offer.subscriptionMethod is SubscriptionMethod.Coupon
          // Coupon confirmations use their own report with no offer; every other method reports
          // the offer.
          if (isCoupon) {
            taggingPlan.reportCouponSubscriptionConfirmed()
          } else {
            taggingPlan.reportSubscriptionConfirmed(offer)
          }
          // Flags passed here are false, whether the offer is a coupon, and true, the same pattern
          // as ordinal 4 apart from the last flag.
          viewModel.successState(action.params, false, isCoupon, true)
        }
      }
      is Action.LoginRequired -> {
        // Unlike RegistrationRequired, this branch always rebuilds Authentication, even from an
        // existing one, and sends no tagging.
        val header = viewModel.headerInfo(action.params, false, true)
        val logo = PremiumConfirmationViewModel.logoResId(action.params)
        val context = (resourceManager as AndroidPremiumConfirmationResourceManager).context
        val title = context.getString(2132018358)
        val loginButton = ActionButton(
                null,
                context.getString(2132018357),
                ActionButton.Navigation.LOGIN
        )
        val registerButton = ActionButton(
                context.getString(2132018356),
                context.getString(2132018361),
                ActionButton.Navigation.REGISTER
        )
        // Login is passed before register, the opposite of RegistrationRequired's order.
        State.Authentication(action.params, header, logo, title, null, loginButton, registerButton)
      }
      else -> state
    }
  }
}
