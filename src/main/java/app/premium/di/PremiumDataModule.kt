/*
 * Registers Toothpick bindings for the premium feature. Each server, storage, repository,
 * resource-provider, policy and use-case interface is mapped to one concrete implementation. The
 * bindings take effect once the module is installed in a scope, and every injection of a bound
 * interface from that scope then resolves to its mapped class. Bindings marked singleton give one
 * shared instance per installing scope, so all consumers in that scope share the orphan-purchase
 * storage, the repositories and the partner deeplink provider. Every other binding yields a new
 * instance on each injection.
 */
package app.premium.di

import com.obnomex.feature.premium.presentation.subscription.usecase.DefaultGetSubscriptionFlowExtraUseCase
import com.obnomex.feature.premium.presentation.subscription.usecase.GetSubscriptionFlowExtraUseCase
import com.obnomex.feature.premium.data.mirotra.MiroTraRepositoryImpl
import com.obnomex.feature.premium.data.offer.OfferRepositoryImpl
import com.obnomex.feature.premium.data.offer.OfferWithStoreInfoRepositoryImpl
import com.obnomex.feature.premium.data.offer.api.PremiumOfferServer
import com.obnomex.feature.premium.data.partner.DefaultPartnerStoreDeeplinkProvider
import com.obnomex.feature.premium.data.subscription.SubscriptionRepositoryImpl
import com.obnomex.feature.premium.data.subscription.SubscriptionWithStoreInfoRepositoryImpl
import com.obnomex.feature.premium.data.subscription.api.PremiumSubscriptionServer
import com.obnomex.feature.premium.data.subscription.disk.SharedPreferencesStoreBillingOrphanPurchaseStorage
import com.obnomex.feature.premium.domain.mirotra.MiroTraRepository
import com.obnomex.feature.premium.domain.offer.usecase.DefaultSubscribableOfferPolicy
import com.obnomex.feature.premium.presentation.mirotra.DefaultMiroTraSubmissionResourceProvider
import com.obnomex.feature.premium.presentation.mirotra.MiroTraSubmissionResourceProvider
import com.obnomex.feature.premium.presentation.subscription.confirmation.AndroidPremiumConfirmationResourceManager
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationResourceManager
import app.premium.offers2.SubscribableOfferPolicy
import placeholders.OfferRepository
import offerrepository.OfferWithStoreInfoRepository
import storage.StoreBillingOrphanPurchaseStorage
import com.obnomex.feature.premium.domain.partner.PartnerStoreDeeplinkProvider
import com.obnomex.feature.premium.domain.partner.usecase.AuthenticatePartnerOffersUseCase
import com.obnomex.feature.premium.domain.partner.usecase.DefaultAuthenticatePartnerOffersUseCase
import core.marker.SubscriptionRepository
import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import premium.offer.OfferServerContract
import app.premium.subscription2.SubscriptionServer
import app.premium2.PremiumOffersSubscribeWarningResourceProvider
import app.premium2.StringResourceSource
import app.premium2.TextSource
import com.obnomex.feature.premium.presentation.offer.DefaultFreeTrialPeriodResourceProvider
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersResourceProvider
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersSubscribeWarningResourceProvider
import app.zendevan.MiroTraContract
import com.obnomex.feature.premium.presentation.mirotra.DefaultMiroTraOfferResourceProvider
import com.obnomex.feature.premium.presentation.subscription.parent.DefaultPremiumSubscriptionResourceProvider
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionResourceProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

class PremiumDataModule : Module() {
    init {
        // The servers are unscoped, so each injection builds a new instance.
        bind<OfferServerContract>().to<PremiumOfferServer>()
        bind<SubscriptionServer>().to<PremiumSubscriptionServer>()
        // As a singleton, every consumer in the scope reads and writes orphan purchases through
        // one shared storage instance.
        bind<StoreBillingOrphanPurchaseStorage>()
            .to<SharedPreferencesStoreBillingOrphanPurchaseStorage>()
            .singleton()
        // The repositories are singletons, so any state one of them holds is shared by every class
        // injected from the same scope.
        bind<SubscriptionRepository>().to<SubscriptionRepositoryImpl>().singleton()

        bind<SubscriptionWithStoreInfoRepository>().to<SubscriptionWithStoreInfoRepositoryImpl>().singleton()
        bind<OfferRepository>().to<OfferRepositoryImpl>().singleton()
        bind<OfferWithStoreInfoRepository>().to<OfferWithStoreInfoRepositoryImpl>().singleton()
        bind<MiroTraRepository>().to<MiroTraRepositoryImpl>().singleton()
        // Resource providers, the confirmation resource manager and the offer policy are unscoped,
        // so each injection gets a new instance.
        bind<MiroTraSubmissionResourceProvider>().to<DefaultMiroTraSubmissionResourceProvider>()
        bind<PremiumConfirmationResourceManager>().to<AndroidPremiumConfirmationResourceManager>()
        bind<SubscribableOfferPolicy>().to<DefaultSubscribableOfferPolicy>()

        // Singleton like the repositories, so there is one deeplink provider per scope.
        bind<PartnerStoreDeeplinkProvider>()
            .to<DefaultPartnerStoreDeeplinkProvider>()
            .singleton()
        // Both use cases are unscoped, so every injection point receives its own instance.
        bind<AuthenticatePartnerOffersUseCase>().to<DefaultAuthenticatePartnerOffersUseCase>()
        bind<GetSubscriptionFlowExtraUseCase>().to<DefaultGetSubscriptionFlowExtraUseCase>()

        // The offers screen's texts, like the coupon submission's above.
        bind<TextSource>().to<DefaultPremiumOffersResourceProvider>()
        // These text bindings are unscoped as well. Each interface has exactly one implementation
        // in this module, so injecting it never has to choose between providers.
        bind<StringResourceSource>().to<DefaultFreeTrialPeriodResourceProvider>()
        bind<PremiumOffersSubscribeWarningResourceProvider>().to<DefaultPremiumOffersSubscribeWarningResourceProvider>()
        bind<MiroTraContract>().to<DefaultMiroTraOfferResourceProvider>()
        // The subscription host's dialog texts.
        bind<PremiumSubscriptionResourceProvider>().to<DefaultPremiumSubscriptionResourceProvider>()
    }
}
