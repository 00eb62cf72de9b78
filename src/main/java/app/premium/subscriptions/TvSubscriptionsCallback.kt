/*
 * Acts as a single callable for TvSubscriptionsFragment whose behaviour is fixed by kind: it
 * either renders a view-model state into the fragment's viewHolder, carries out an effect, or
 * turns a clicked action into tracking and new effects. All three paths share the fragment, and
 * the state and action paths also use its viewModel. The action path reads the current state
 * through uiState.d() and emits follow-up effects through viewModel.effect.l. State updates do
 * nothing while viewHolder is null, and action clicks whose id matches no result are dropped.
 */
package app.premium.subscriptions

import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.View
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.AndroidSubscriptionsResourceManager
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.Idle
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.Loading
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.ResultsUiState
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.ShowOffersDialog
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.SubscriptionsViewModel
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.presentation.subscription.settings.presentation.TvSubscriptionsFragment
import com.obnomex.tornado.dialog.SimpleDialogFragment
import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel
import offers.OffersDialogFragment

/**
 * Handles, for [TvSubscriptionsFragment], the UI states (kind 0), the effects (kind 1)
 * and the subscription actions (any other kind).
 */
class TvSubscriptionsCallback(
    val fragment: TvSubscriptionsFragment,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * The argument is cast with an unchecked as, so passing a value of the wrong type for the kind
     * throws ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val uiState = o as SubscriptionsViewModel.UiState
                when (uiState) {
                    // Idle leaves the current view untouched.
                    Idle -> Unit
                    // Loading shows child 0; the error and no-offer states below switch to child
                    // 2.
                    Loading -> fragment.viewHolder?.viewAnimator?.displayedChild = 0
                    is SubscriptionsViewModel.UiState.ErrorMessage -> {
                        val message = uiState.message
                        val viewHolder = fragment.viewHolder
                        if (viewHolder != null) {
                            // A null message falls back to the string resource.
                            viewHolder.messageText.text = message ?: fragment.getString(2132018503)
                            // Errors always hide the action button, whereas NoOffer shows it
                            // according to isActionVisible.
                            viewHolder.actionButton.visibility = View.GONE
                            viewHolder.viewAnimator.displayedChild = 2
                        }
                    }
                    is SubscriptionsViewModel.UiState.NoOffer -> {
                        val viewHolder = fragment.viewHolder
                        if (viewHolder != null) {
                            viewHolder.messageText.text = uiState.error.message
                            viewHolder.actionButton.visibility = if (uiState.isActionVisible) View.VISIBLE else View.GONE
                            viewHolder.viewAnimator.displayedChild = 2
                        }
                    }
                    is SubscriptionsViewModel.UiState.SingleSubscribedOffer -> {
                        if (fragment.viewHolder != null) {
                            // A single offer is wrapped in a one-element list so that showItems
                            // takes the same shape as the multi-offer state.
                            fragment.showItems(listOf(uiState.offer), uiState.isActionVisible)
                        }
                    }
                    is SubscriptionsViewModel.UiState.SubscribedAndAvailableOffers -> {
                        // When viewHolder is null the state is dropped, not kept for later.
                        if (fragment.viewHolder != null) {
                            fragment.showItems(uiState.items, uiState.isActionVisible)
                        }
                    }
                }
            }
            1 -> {
                val effect = o as SubscriptionsViewModel.Effect
                when (effect) {
                    is SubscriptionsViewModel.Effect.ManageOtherAccountDialog -> {
                        val extras = Bundle()
                        // The effect's code is placed in a separate bundle that travels under
                        // ARGS_EXTRAS.
                        extras.putString("EXTRA_CODE", effect.code)
                        val builder = SimpleDialogFragment.Builder()
                        builder.args.putString("ARGS_TITLE", effect.title)
                        builder.args.putString("ARGS_MESSAGE", effect.message)
                        builder.args.putString("ARGS_POSITIVE_BUTTON_TEXT", effect.positiveButtonText)
                        // applyButtonType is called between setting the positive and negative
                        // texts, and this order is kept.
                        builder.applyButtonType()
                        builder.args.putString("ARGS_NEGATIVE_BUTTON_TEXT", effect.negativeButtonText)
                        builder.args.putBundle("ARGS_EXTRAS", extras)
                        // The fragment is set as the dialog's target before it is built and shown.
                        builder.targetFragment = fragment
                        // The tag from the effect is used, so each dialog kind is registered under
                        // its own tag.
                        builder.build().show(fragment.parentFragmentManager, effect.tag)
                    }
                    is SubscriptionsViewModel.Effect.ManageSubscriptionNotAvailable -> {
                        val viewModel = fragment.viewModel
                        // The cast works only when the view model holds an
                        // AndroidSubscriptionsResourceManager; it is needed here for its context.
                        val resourceManager = viewModel.resourceManager as AndroidSubscriptionsResourceManager
                        // No dialog is shown directly: a ManageOtherAccountDialog with a fixed
                        // tag, a null title and only a positive button is posted back through
                        // viewModel.effect.
                        viewModel.effect.l(
                            fo.b(
                                SubscriptionsViewModel.Effect.ManageOtherAccountDialog(
                                    "TAG_MANAGE_SUBSCRIPTION_NOT_AVAILABLE",
                                    null,
                                    message = resourceManager.context.getString(2132018496),
                                    positiveButtonText = resourceManager.context.getString(2132017290),
                                ),
                            ),
                        )
                    }
                    is SubscriptionsViewModel.Effect.ShowOffers -> {
                        // The offers screen opens with SETTINGS as the subscription origin and
                        // DEEPLINK as the origin, carrying the effect's requested offers.
                        val directions = PremiumSubscriptionDirections(
                            PremiumSubscriptionOrigin.SETTINGS,
                            effect.initialRequestedOffers,
                            PremiumSubscriptionInitialScreen.Offers,
                            null,
                            Origin.DEEPLINK,
                        )
                        Np.a_2.u(fragment).n(directions)
                    }
                    is ShowOffersDialog -> {
                        val dialog = OffersDialogFragment()
                        // All offers are requested regardless of the effect's contents.
                        dialog.arguments = bundleOf("ARG_REQUESTED_OFFERS" to RequestedOffers.All)
                        // The fragment becomes the target with request code 0.
                        dialog.setTargetFragment(fragment, 0)
                        // The dialog is shown under the fragment's own tag.
                        dialog.show(fragment.parentFragmentManager, fragment.tag)
                    }
                }
            }
            else -> {
                val action = o as SettingsSubscriptionsModel.Action
                val viewModel = fragment.viewModel
                val id = action.id
                val type = action.type
                val effect = viewModel.effect
                val tracker = viewModel.tracker
                val uiState = viewModel.uiState
                val isNoOffer = uiState.d() is SubscriptionsViewModel.UiState.NoOffer
                // In the NoOffer state, SUBSCRIBE ignores the action id: the click is tracked with
                // a null code and all offers are requested.
                if (isNoOffer && type == SettingsSubscriptionsModel.Action.Type.SUBSCRIBE) {
                    tracker.reportSubscribeClick(null)
                    effect.l(fo.b(SubscriptionsViewModel.Effect.ShowOffers(InitialRequestedOffers.All)))
                } else {
                    val resultsState = uiState.d() as? ResultsUiState
                    // Any state that is not a ResultsUiState, or has null results, ends the
                    // handling silently.
                    val results = resultsState?.results ?: return
                    // Only the first result whose offer code equals the id is used; if none
                    // matches, nothing happens.
                    val result = results.firstOrNull { it.offer.code == id } ?: return
                    // Action types are matched by their position in the enum.
                    when (result) {
                        is GetCurrentSubscriptionsUseCase.Result.Offer.SubscribedOffer -> when (type.ordinal) {
                            0 -> {
                                // The manage click is tracked with the subscription's offer code
                                // before manageSubscription is called.
                                tracker.reportManageClick(result.subscription.offer.code)
                                viewModel.manageSubscription(result)
                            }
                            1 -> {
                                val subscribableOffer = result.subscribableOffer
                                tracker.reportChangeOfferClick(subscribableOffer.code)
                                // The new code is appended last and duplicates are kept; for
                                // example, account offers [A, B] and subscribable C give [A, B,
                                // C].
                                val codes = result.myAccountOffers.map { it.subscribableOffer.code } + subscribableOffer.code
                                effect.l(fo.b(SubscriptionsViewModel.Effect.ShowOffers(InitialRequestedOffers.WithCodes(codes))))
                            }
                            2 -> {
                                // The same manageSubscription call as ordinal 0; only the tracking
                                // event differs.
                                tracker.reportUnsubscribeClick(result.subscription.offer.code)
                                viewModel.manageSubscription(result)
                            }
                            // Ordinal 3 does nothing for a subscribed offer.
                            3 -> Unit
                            else -> throw NoWhenBranchMatchedException()
                        }
                        is GetCurrentSubscriptionsUseCase.Result.Offer.AvailableOffer -> when (type.ordinal) {
                            // On an available offer, ordinals 0 to 2 are ignored.
                            0, 1, 2 -> Unit
                            3 -> {
                                val offer = result.offer
                                tracker.reportSubscribeClick(offer.code)
                                // Only this offer's code is requested, as a one-element list.
                                effect.l(fo.b(SubscriptionsViewModel.Effect.ShowOffers(InitialRequestedOffers.WithCodes(listOf(offer.code)))))
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        is GetCurrentSubscriptionsUseCase.Result.Offer.MyAccountOffer -> Unit
                    }
                }
            }
        }
    }
}
