/*
 * Decides how a subscription flow starts. A pending orphan purchase from GetOrphanPurchaseUseCase
 * yields Initialization.Orphan; when there is none, the requested offers, mapped to their domain
 * form, are returned as Initialization.Offers. Both outcomes carry an Extra built from the same
 * callback, origin and theme.
 */
package com.obnomex.feature.premium.presentation.subscription.usecase

import com.obnomex.feature.premium.domain.offer.model.Offer
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.usecase.orphan.GetOrphanPurchaseUseCase
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.SubscriptionFlowCallback
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase

import javax.inject.Inject

public class InitializeSubscriptionFlowUseCase @Inject constructor(
  public val getOrphanPurchase: GetOrphanPurchaseUseCase,
  getSubscriptionFlowExtra: GetSubscriptionFlowExtraUseCase,
) {
  public suspend fun initialize(
    offers: InitialRequestedOffers,
    callback: SubscriptionFlowCallback?,
    origin: Origin,
  ): Initialization {
    // The offers are mapped to domain form before the orphan check, so this conversion runs even
    // when the orphan branch is taken.
    val r = SubscriptionFlowInitialization(callback, offers.toDomain(), null)
    val orphanPurchase = getOrphanPurchase()

    // A pending orphan purchase takes precedence over the requested offers.
    if (orphanPurchase != null) {
      // The variant id is read from the same offer that is passed in, so at creation
      // Orphan.variantId equals offer.variantId.
      return Initialization.Orphan(offer = orphanPurchase.offer, variantId = orphanPurchase.offer.variantId, pspCode = orphanPurchase.pspCode, purchase = orphanPurchase.purchase, extra = Initialization.Extra(callback = r.callback, origin = origin, v4Theme = r.theme))
    }

    return Initialization.Offers(requestedOffers = r.requestedOffers, extra = Initialization.Extra(callback = r.callback, origin = origin, v4Theme = r.theme))
  }

  /**
   * Maps each request variant one to one onto its domain counterpart and passes the codes through.
   * Because this when has no else branch, a new InitialRequestedOffers subtype must be added here.
   */
  private fun InitialRequestedOffers.toDomain() = when (this) {
    is InitialRequestedOffers.All -> RequestedOffers.All
    is InitialRequestedOffers.WithCodes -> RequestedOffers.WithCodes(codes)
    is InitialRequestedOffers.WithProductCodes -> RequestedOffers.WithProductCodes(codes)
    is InitialRequestedOffers.WithOfferLinks -> RequestedOffers.WithOfferLinks(codes)
  }

  /**
   * Result of initialize; callers can read extra without checking which subtype they got.
   */
  public sealed class Initialization {
    public abstract val extra: Extra

    public data class Offers(
      public val requestedOffers: RequestedOffers,
      override val extra: Extra,
    ) : Initialization()

    /**
     * Holds what is needed to resume the pending purchase: offer, variant, pspCode and store
     * purchase.
     */
    public data class Orphan(
      public val offer: SubscribableOffer,
      public val variantId: String,
      public val pspCode: String,
      public val purchase: StoreBillingPurchase,
      override val extra: Extra,
    ) : Initialization()

    /**
     * Context shared by both outcomes; callback is null when initialize received none.
     */
    public data class Extra(
      public val callback: SubscriptionFlowCallback?,
      public val origin: Origin,
      public val v4Theme: Offer.Extra.Theme?,
    )
  }
}
