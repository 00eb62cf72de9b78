package testing

import android.app.Application
import account.di.UserAccountModule
import analytics.TvAnalyticsModule
import app.account.navigation.RegisterLegalModule
import app.accountmodule.AccountManagementModule
import app.accountmodule.ChangeEmailModule
import app.accountmodule.ChangePasswordModule
import app.accountmodule.DeleteAccountModule
import app.advertising.module.AdvertisingIdModule
import app.authentication.di.AuthModule
import app.authentication.di2.AuthenticationModule2
import app.authentication.di2.CompleteAccountModule
import app.authentication.di2.EmailValidationModule
import app.authentication.di2.LinkAccountModule
import app.authentication.di2.RegistrationModule
import app.authentication.di2.ResetPasswordModule
import app.billing3.GoogleStoreBillingModule
import app.bookmark.di.TvBookmarkModule
import app.brilebex.BrileBexModule
import app.communications.di.CommunicationsModule
import app.config.filter.TealiumModule
import app.config2.ConfigModule
import app.consent.inject.DeviceConsentModule
import app.consent.inject.IxviZoModule
import app.consent.tcf.TcStringModule
import app.deleteaccount2.TvDeleteAccountModule
import app.devices.di.DeviceRevokeFormModule
import app.di3.AppModule
import app.dalvitra.inject.DalviTraModule
import app.didomi2.DidomiConsentModule
import app.form3.FormModule
import app.heartbeat.HeartbeatModule
import app.injection.ProfileKidModule
import app.ixlelor.IxleLorModule
import app.jwt2.JwtModule
import app.layout.injection.LayoutBindingModule
import app.login.LoginModule
import app.lottie.di.LottieSplashModule
import app.modules.AppServicesModule
import app.modules.ApplicationModule
import app.modules.LayoutInvalidationModule
import app.modules.LogoutNavigationModule
import app.notificationcenter.NotificationCenterModule
import app.pairing.PairingModule
import app.pairing5.PairingStoreModule
import app.pairing5.PairingUseCaseModule
import app.parentalcontrol.di.ParentalControlModule
import app.player.di.PlayerModule
import app.pelmemex.PelmeMexModule
import app.premium.di.PremiumDataModule
import app.prineno.SyravoModule
import app.pushnotification.di.PushNotificationModule
import app.recommendation.tv.RecommendationsModule
import app.search.config2.SearchContentTemplateModule
import app.staticcontent.di.StaticContentModule
import app.updater.di.UpdaterModule
import app.watchnext.di.WatchNextModule
import appinject.FrModule
import applaunch.ApplaunchUpdaterModule
import appmodules.AppCoreModule
import appmodules.AppExtrasModule
import appmodules.AppSupportModule
import auth.register.RegisterModule
import authentication.EmailVerificationModule
import calvavel.CalvaVelModule
import com.obnomex.feature.bookmark.presentation.inject.BookmarkModule
import com.obnomex.feature.devicesmanagementcenter.data.inject.DeviceManagementCenterDataModule
import com.obnomex.feature.splash.inject.SplashModule
import com.obnomex.plugin.gigya.common.inject.GigyaModule
import com.obnomex.plugin.installationid.firebase.data.FirebaseInstallationIdSource
import com.obnomex.plugin.installationid.local.data.LocalInstallationIdSource
import com.obnomex.plugin.exoplayer.inject.ExoPlayerModule
import com.obnomex.plugin.sfr.inject.SfrModule
import com.obnomex.shared.common.feature.authentication.inject.AuthenticationModule
import com.obnomex.shared.common.feature.fields.inject.FormDataModule
import com.obnomex.shared.common.feature.permanentcache.inject.PermanentCacheModule
import com.obnomex.shared.tv.common.inject.ConcatAuthenticationModule
import com.obnomex.shared.tv.common.inject.TvApplicationModule
import fr.m6.m6replay.sixplay.common.inject.TornadoModule
import com.obnomex.utils.platform.inject.PlatformModule
import common.CommonModule
import communications.di.CommunicationsFormModule
import consent.tv.MelneVelModule
import coreinject.ErModule
import credits.di.CreditsModule
import cyvono.EpgResourceModule
import di.DispatcherModule
import emailvalidation.EmailValidationUiModule
import featureinject.UoModule
import flashmessage.FlashMessageModule
import fr.m6.m6replay.sixplay.common.inject.SixPlayFormModule
import gigya.module.GigyaModule2
import googleservices.GoogleServicesModule
import injection.ApplaunchBundleModule
import injection2.InstallationIdModule
import landing.LandingModule
import landing.config.LandingConfigModule
import layout.LayoutModule
import localization.TvLocalizationModule
import melnevel.module.TvIxviZoModule
import newsletter.di.NewsletterModule
import norremex.di.NorreMexModule
import npaw.analytics.PlayerAnalyticsModule
import onboarding.di.InitialRequestedOffersModule
import profile.di.ProfileModule
import scoped.ScopedModule
import search.algolia.SearchModule
import shared.SharedModule
import stories.di.StoriesModule
import support.SupportModule
import tvcore.TvCoreModule
import tvsession.TvSessionModule
import tvplayer.TvPlayerModule
import com.obnomex.feature.form.presentation.tv.inject.TvFormModule
import toothpick.Scope
import toothpick.Toothpick
import tvnavigation.TvNavigationModule

/**
 * The app scope that the start opened: Robolectric makes the manifest's Application before each test, and its onCreate
 * opens the scope, installs the start's modules (Application, TvAppScopeInstaller and AppApplication, in their
 * installAppModules) and runs initialize ([FreshStart] puts the process's state back before each start). A test that
 * still runs on the plain android.app.Application (its @Config) gets a scope with the same modules installed here.
 */
fun openStartScope(application: Application): Scope {
    if (application is fr.m6.m6replay.sixplay.Application) {
        check(Toothpick.isScopeOpen(application)) { "the app did not start: $application" }
        return Toothpick.openScope(application)
    }
    return installStartModules(application)
}

/** The start's modules in its order, on the plain application's scope (what the app's start installs, without its initialize). */
private fun installStartModules(application: Application): Scope {
    val scope = Toothpick.openScope(application)
    // Application.installAppModules, before its super call
    scope.installModules(DalviTraModule())
    scope.installModules(FrModule())
    scope.installModules(TealiumModule())
    scope.installModules(ErModule())
    scope.installModules(GigyaModule(scope))
    scope.installModules(GigyaModule2(scope, "authent"))
    scope.installModules(PairingUseCaseModule(scope, "pair"))
    scope.installModules(ConcatAuthenticationModule(scope))
    scope.installModules(TornadoModule())
    scope.installModules(SixPlayFormModule(scope))
    scope.installModules(IxleLorModule())
    scope.installModules(UoModule())
    scope.installModules(SfrModule(scope))
    scope.installModules(DidomiConsentModule())
    scope.installModules(LottieSplashModule(scope))
    scope.installModules(AdvertisingIdModule(scope))
    // TvAppScopeInstaller, before its super call
    scope.installModules(
        WatchNextModule(),
    )
    // AppApplication, one call
    scope.installModules(
        PlatformModule(scope),
        ApplicationModule(application),
        ApplaunchBundleModule(),
        app.di2.SecondaryActionsModule(),
        AppModule(scope),
        PermanentCacheModule(),
        NewsletterModule(),
        ScopedModule(scope),
        AppCoreModule(),
        AuthenticationModule2(),
        app.di.AuthenticationModule2(),
        LoginModule(),
        RegisterModule(),
        consent4.IxviZoModule(),
        IxviZoModule(),
        consent3.DeviceConsentModule(),
        DeviceConsentModule(),
        DeviceRevokeFormModule(),
        AccountManagementModule(),
        CompleteAccountModule(),
        UserAccountModule(),
        ProfileModule(scope),
        CommonModule(),
        DispatcherModule(),
        app.deeplink.DeepLinkModule(scope),
        LayoutInvalidationModule(scope),
        SplashModule(scope),
        PremiumDataModule(),
        SharedModule(),
        InitialRequestedOffersModule(),
        LandingConfigModule(),
        app.authentication.di2.LoginModule(),
        RegistrationModule(),
        LinkAccountModule(),
        ResetPasswordModule(),
        UpdaterModule(),
        ApplaunchUpdaterModule(),
        LayoutBindingModule(),
        app.layout.inject.LayoutModule(),
        SearchContentTemplateModule(),
        SearchModule(),
        AppServicesModule(scope),
        SupportModule(),
        GoogleStoreBillingModule(),
        FormModule(),
        FormDataModule(scope),
        AppExtrasModule(),
        AppSupportModule(),
        ProfileKidModule(),
        ChangePasswordModule(),
        EmailValidationModule(),
        ChangeEmailModule(),
        ParentalControlModule(),
        parentalcontrol2.ParentalControlModule(),
        NorreMexModule(),
        app.norremex.di.NorreMexModule(),
        InstallationIdModule( scope, listOf(FirebaseInstallationIdSource::class.java, LocalInstallationIdSource::class.java), ),
        GoogleServicesModule(),
        JwtModule(scope),
        AuthenticationModule(),
        DeleteAccountModule(),
        LayoutModule(scope),
        StoriesModule(),
        EmailVerificationModule(),
        EmailValidationUiModule(),
        FlashMessageModule(scope),
        ConfigModule(scope),
        app.layout8.LayoutModule(),
        EpgResourceModule(),
        PlayerAnalyticsModule(),
        BrileBexModule(),
        CreditsModule(),
        SyravoModule(),
        DeviceManagementCenterDataModule(),
        BookmarkModule(),
    )
    // AppApplication, after the main call
    scope.installModules(PlayerModule(scope))
    scope.installModules(HeartbeatModule())
    scope.installModules(app.heartbeat.di.HeartbeatModule())
    // TvAppScopeInstaller, after its super call
    scope.installModules(
        TvSessionModule(),
        AuthModule(),
        PairingModule(),
        PairingStoreModule(scope),
        TvApplicationModule(),
        LandingModule(),
        LogoutNavigationModule(scope),
        TvFormModule(),
        RegisterLegalModule(),
        CommunicationsFormModule(),
        CommunicationsModule(),
        MelneVelModule(),
        TcStringModule(scope),
        TvIxviZoModule(),
        NotificationCenterModule(),
        app.notificationcenter2.NotificationCenterModule(),
        PushNotificationModule(),
        TvBookmarkModule(),
        StaticContentModule(),
        DispatcherModule(),
        TvNavigationModule(),
        TvLocalizationModule(),
        tvplayer.TvControlModule(),
        deeplink.di.DeepLinkModule(),
        TvAnalyticsModule(),
        RecommendationsModule(),
        TvPlayerModule(scope),
        ExoPlayerModule(),
        PelmeMexModule(),
        TvDeleteAccountModule(),
        app.secondaryactions.SecondaryActionsModule(),
        app.di.tv.TvFactoriesModule(),
        TvCoreModule(),
        CalvaVelModule(),
    )
    return scope
}
