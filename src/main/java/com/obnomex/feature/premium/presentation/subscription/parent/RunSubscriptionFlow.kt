/*
 * Initializes the premium subscription flow through the view model's use case and turns the result
 * into one navigation effect on the view model's effect channel. The theme state is written first,
 * then an Offers initialization leads to the flow start with the requested offers and the given
 * initial screen. An Orphan initialization skips offer selection and goes straight to
 * confirmation, with a store-billing receipt built from the orphan's purchase. A failure becomes
 * an error navigation, except cancellation, which is rethrown so the calling coroutine stops.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.presentation.subscription.SubscriptionFlowCallback
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationParams
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumReceiptModel
import com.obnomex.feature.premium.presentation.subscription.usecase.InitializeSubscriptionFlowUseCase
import app.core2.Result
import app.core2.runCatchingSuspend
import java.util.concurrent.CancellationException

/**
 * Holds the inputs for one flow start; each invoke runs initialization again with the same values.
 */
class RunSubscriptionFlow(
    private val viewModel: PremiumSubscriptionViewModel,
    private val offers: InitialRequestedOffers,
    private val callback: SubscriptionFlowCallback?,
    private val origin: Origin,
    private val premiumOrigin: PremiumSubscriptionOrigin,
    private val initialScreen: PremiumSubscriptionInitialScreen,
) {
    /**
     * Suspends only while initialization runs; effects are offered with trySend, which returns at
     * once instead of suspending.
     */
    suspend operator fun invoke() {
        // The block's value is the chosen effect, wrapped in a Result that the when below unpacks.
        val result = runCatchingSuspend {
            // Only offers, callback and origin reach the use case; premiumOrigin and initialScreen
            // are used only when building the effects.
            viewModel.initializeSubscriptionFlowUseCase
                .initialize(offers, callback, origin)
                .let { initialization ->
                    viewModel.theme.value = PremiumSubscriptionViewModel.State.Content(initialization.extra.v4Theme, initialization)
                    // The theme is set before the effect is chosen, so the screen has its content
                    // state before navigation; if initialize throws, the theme keeps its old
                    // value.
                    when (initialization) {
                        is InitializeSubscriptionFlowUseCase.Initialization.Offers -> PremiumSubscriptionViewModel.Effect.GotoSubscriptionFlowStart(
                            initialization.requestedOffers,
                            initialization.extra.origin,
                            initialScreen,
                        )

                        is InitializeSubscriptionFlowUseCase.Initialization.Orphan -> PremiumSubscriptionViewModel.Effect.GotoConfirmation(
                            PremiumConfirmationParams(
                                initialization.offer,
                                PremiumReceiptModel.StoreBilling(
                                    initialization.variantId,
                                    initialization.pspCode,
                                    initialization.purchase.receipt,
                                    initialization.purchase,
                                    false,
                                    true,
                                    false,
                                ),
                                premiumOrigin,
                                true,
                                emptyList(),
                            )
                        )
                    }
                }
        }
        when (result) {
            is Result.Success -> viewModel.effectChannel.trySend(result.value)
            is Result.Failure -> {
                // kotlinx.coroutines' CancellationException is a typealias of the
                // java.util.concurrent class, so this check also matches coroutine cancellation.
                val error = result.error
                // Cancellation must propagate instead of being turned into an error navigation
                if (error is CancellationException) throw error
                // Every other error is mapped by the view model into a navigation effect and sent
                // the same way as a success.
                viewModel.effectChannel.trySend(viewModel.createErrorNavigation(error))
            }
        }
    }
}
