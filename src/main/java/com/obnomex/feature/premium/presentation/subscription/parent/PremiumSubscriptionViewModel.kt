/*
 * Holds the parent subscription screen's state and turns each subscribe result into a one-shot
 * effect for the view to collect. State starts as Loading, and results are acted on only while the
 * state is a ContentState. Successes build a PremiumReceiptModel and send GotoConfirmation. Store
 * billing errors send DisplayDialog, and both store billing paths report through taggingPlan. Both
 * store billing paths first take any pending Subscription2 from the QR code params store and
 * attach its pairing data to the tagging call. origin must be assigned before any result arrives,
 * because both paths read it.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

import androidx.lifecycle.ViewModel

import premium3.PremiumSubscriptionCallbacks
import app.pairing2.PendingQrCodeScannedParamsStoreConsumer
import app.pairing2.PendingQrCodeScannedParamsStoreSupplier
import app.pairing2.Subscription2
import app.premium5.ContentState
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionResourceProvider
import app.ui.util2.ContextStringHelper

import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.premium.domain.offer.model.Offer
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.presentation.subscription.SubscriptionFlowCallback
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationParams
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumReceiptModel
import com.obnomex.feature.premium.presentation.subscription.model.PremiumAuthenticationRequestScreen
import com.obnomex.feature.premium.presentation.subscription.model.PremiumSubscribeRequest
import com.obnomex.feature.premium.presentation.subscription.model.SubscribeResult
import com.obnomex.feature.premium.presentation.subscription.usecase.InitializeSubscriptionFlowUseCase
import com.obnomex.plugin.store.billing.domain.model.StoreBillingException
import com.obnomex.plugin.store.billing.domain.model.StoreBillingReplacementMode

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import javax.inject.Inject

/**
 * taggingPlan gets the start callbacks for store billing results, and resourceProvider supplies
 * the Context used for dialog text.
 */
class PremiumSubscriptionViewModel @Inject constructor(
    val initializeSubscriptionFlowUseCase: InitializeSubscriptionFlowUseCase,
    private val pendingQrCodeScannedParamsStoreSupplier: PendingQrCodeScannedParamsStoreSupplier,
    private val pendingQrCodeScannedParamsStoreConsumer: PendingQrCodeScannedParamsStoreConsumer,
    private val taggingPlan: PremiumSubscriptionCallbacks,
    private val resourceProvider: PremiumSubscriptionResourceProvider,
) : ViewModel() {
    /**
     * Read by every success and by store billing errors; a result handled before this is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var origin: PremiumSubscriptionOrigin

    private val _state = MutableStateFlow<State>(State.Loading)
    val state = _state.asStateFlow()

    /** The state as RunSubscriptionFlow sets it: Content, with the flow's theme, once the flow is initialized. */
    internal val theme get() = _state

    /**
     * A buffered channel lets trySend queue effects while no collector is active; receiveAsFlow
     * hands each effect to only one collector.
     */
    val effectChannel = Channel<Effect>(Channel.BUFFERED)
    val effects = effectChannel.receiveAsFlow()

    /**
     * Returns the current params only when they are a Subscription2, and calls consume() only in
     * that case; any other value returns null and leaves the store untouched.
     */
    fun consumePendingSubscription(): Subscription2? {
        return pendingQrCodeScannedParamsStoreSupplier.params.value.let {
            when (it) {
                is Subscription2 -> it
                else -> null
            }
        }?.also {
            pendingQrCodeScannedParamsStoreConsumer.consume()
        }
    }

    /**
     * Results arriving while the state is Loading are dropped silently; State.Content implements
     * ContentState and so passes this check.
     */
    fun handleSubscribeResult(response: SubscribeResult) {
        when (_state.value) {
            is ContentState -> handleSubscribeResultContent(response)
            else -> Unit
        }
    }

    private fun handleSubscribeResultContent(response: SubscribeResult) {
        when (response) {
            is SubscribeResult.Success -> {
                response.handleSuccess()
            }
            is SubscribeResult.Error -> {
                response.handleError()
            }
        }
    }

    /**
     * Only store billing requests react to errors; coupon and partner errors produce no effect.
     */
    private fun SubscribeResult.Error.handleError() {
        when (val errorRequest = request) {
            is PremiumSubscribeRequest.StoreBilling -> {
                // Consumed before the cancellation check, so a cancelled purchase still takes the
                // pending pairing params out of the store.
                val subscription = consumePendingSubscription()
                val throwable = error
                if (throwable is StoreBillingException) {
                    // A user cancellation is neither tracked nor reported with a dialog
                    if (throwable.result.code == 1) return

                    // The flag becomes true only when a pending subscription exists and its code
                    // is non-null.
                    taggingPlan.onUpgradeStarted(
                        throwable.result.code,
                        throwable.platform,
                        errorRequest.offer,
                        errorRequest.pspCode,
                        origin,
                        subscription?.code != null,
                        subscription?.deviceBrand,
                        subscription?.platformCode
                    )
                }

                // Non-StoreBillingException errors skip tagging but still get a dialog, with the
                // generic message and a null tag.
                effectChannel.trySend(throwable.toDisplayDialog(resourceProvider))
            }
            is PremiumSubscribeRequest.SubmittedCoupon,
            is PremiumSubscribeRequest.Partner -> Unit
        }
    }

    /**
     * Each success variant maps to its own receipt model, and every variant ends in
     * GotoConfirmation with the request's offer and fields.
     */
    private fun SubscribeResult.Success.handleSuccess() {
        val receiptModel = when (this) {
            is SubscribeResult.Success.Partner -> request.run {
                PremiumReceiptModel.Partner(
                    variantId = offer.variantId,
                    pspCode = pspCode
                )
            }
            is SubscribeResult.Success.StoreBilling -> {
                // Only the store billing success consumes the pending subscription; partner and
                // MiroTra successes leave the store unchanged.
                val subscription = consumePendingSubscription()

                val productId = purchase.productId
                val offer = request.offer
                val productPrice = request.product.priceAmountMicros
                val productCurrency = request.product.priceCurrencyCode
                val hasProvisioningCode = subscription?.code != null
                val brandId = subscription?.deviceBrand
                val platformCode = subscription?.platformCode
                taggingPlan.onSubscriptionStarted(productId, offer, productPrice, productCurrency, origin, hasProvisioningCode, brandId, platformCode)

                // isDeferred is true only for an Upgrade request whose replacement mode is
                // DEFERRED, so a plain purchase always gives false.
                PremiumReceiptModel.StoreBilling(
                    variantId = request.offer.variantId,
                    pspCode = request.pspCode,
                    receipt = purchase.receipt,
                    purchase = purchase,
                    isUpgrade = request is PremiumSubscribeRequest.StoreBilling.Upgrade,
                    isRetrieve = isRetrieve,
                    isDeferred = (request as? PremiumSubscribeRequest.StoreBilling.Upgrade)?.replacementMode == StoreBillingReplacementMode.DEFERRED
                )
            }
            is SubscribeResult.Success.MiroTra -> {
                PremiumReceiptModel.MiroTra(
                    variantId = request.offer.variantId,
                    pspCode = request.pspCode,
                    miroTraCode = miroTraCode
                )
            }
        }

        val params = PremiumConfirmationParams(
            request.offer,
            receiptModel,
            origin,
            false,
            request.fields
        )

        // trySend does not suspend; if the buffer were full the effect would be lost without an
        // error.
        effectChannel.trySend(Effect.GotoConfirmation(params))
    }

    /** A failed initialization ends in the error dialog. */
    fun createErrorNavigation(error: Any?): Effect = (error as? Throwable).toDisplayDialog(resourceProvider)

    /**
     * The tag is TAG_PLAY_SERVICES only for a StoreBillingException with result code 2 or 3; for
     * example, code 3 gives that tag plus the default label, while any other code, any other
     * throwable, or null gives a null tag. StoreBillingException takes its message from the
     * default label, and every other case, null included, uses a fixed string resource. Both
     * branches cast resourceProvider to DefaultPremiumSubscriptionResourceProvider to reach its
     * context.
     */
    private fun Throwable?.toDisplayDialog(
        resourceProvider: PremiumSubscriptionResourceProvider
    ) = Effect.DisplayDialog(
        tag = when ((this as? StoreBillingException)?.result?.code) {
            2, 3 -> TAG_PLAY_SERVICES
            else -> null
        },
        message = when (this) {
            is StoreBillingException -> ContextStringHelper.getDefaultLabel((resourceProvider as DefaultPremiumSubscriptionResourceProvider).context)
            else -> (resourceProvider as DefaultPremiumSubscriptionResourceProvider).context.getString(2132017957)
        }
    )

    /**
     * One-shot commands for the view; this class itself sends only DisplayDialog and
     * GotoConfirmation.
     */
    sealed class Effect {
        data class DisplayDialog(val tag: String?, val message: String) : Effect()
        data class GotoSubscriptionFlowStart(
            val requestedOffers: RequestedOffers,
            val origin: Origin,
            val initialScreen: PremiumSubscriptionInitialScreen
        ) : Effect()
        data class QuitFlow(val callback: SubscriptionFlowCallback? = null) : Effect()
        data class Subscribe(val request: PremiumSubscribeRequest) : Effect()
        data class GotoConfirmation(val params: PremiumConfirmationParams) : Effect()
        data class Authentication(
            val screen: PremiumAuthenticationRequestScreen,
            val accessCallback: SubscriptionFlowCallback?,
            val redirectIfAccess: Boolean,
            val fields: List<ValueField<*>>,
            val hasSubscriptionConfirmed: Boolean
        ) : Effect()
    }

    /**
     * Content carries the theme and initialization result, and its ContentState marker is what
     * handleSubscribeResult checks.
     */
    sealed class State {
        data class Content(
            val v4Theme: Offer.Extra.Theme?,
            val initialResult: InitializeSubscriptionFlowUseCase.Initialization,
        ) : State(), ContentState

        object Loading : State()
    }

    companion object {
        /**
         * Marks dialogs raised for store billing result codes 2 and 3, so the view can tell them
         * apart.
         */
        private const val TAG_PLAY_SERVICES = "TAG_PLAY_SERVICES"
    }
}
