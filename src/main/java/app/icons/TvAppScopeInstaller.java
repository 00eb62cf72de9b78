/*
 * Configures an application subclass's dependency scope by wrapping the base class's module
 * installation with its own feature modules. After base initialization, it registers a tagging
 * plan taken from the scope and replaces the shared icon registry. Both overrides call their super
 * versions at fixed points, and those points decide what runs before or after the base behavior.
 */
package app.icons;

import app.modules.LogoutNavigationModule;
import app.icon2.DrawableIcon;
import app.icon2.PlaceholderHolder;
import app.startup2.AppApplication;
import app.account.navigation.RegisterLegalModule;
import app.di3.TrackingDispatcher;
import app.di.tv.TvFactoriesModule;
import app.watchnext.di.WatchNextModule;
import app.pairing.PairingModule;
import app.pairing5.PairingStoreModule;
import app.notificationcenter.NotificationCenterModule;
import app.pushnotification.di.PushNotificationModule;
import app.bookmark.di.TvBookmarkModule;
import app.staticcontent.di.StaticContentModule;
import app.communications.di.CommunicationsModule;
import app.authentication.di.AuthModule;
import app.recommendation.tv.RecommendationsModule;
import app.pelmemex.PelmeMexModule;
import app.consent.tcf.TcStringModule;
import landing.LandingModule;
import di.DispatcherModule;
import communications.di.CommunicationsFormModule;
import consent.tv.MelneVelModule;
import tvnavigation.TvNavigationModule;
import deeplink.di.DeepLinkModule;
import tvplayer.TvControlModule;
import tvplayer.TvPlayerModule;
import melnevel.module.TvIxviZoModule;
import calvavel.CalvaVelModule;
import tvsession.TvSessionModule;
import localization.TvLocalizationModule;
import analytics.TvAnalyticsModule;
import tvcore.TvCoreModule;
import app.deleteaccount2.TvDeleteAccountModule;
import app.secondaryactions.SecondaryActionsModule;

import com.obnomex.feature.form.presentation.tv.inject.TvFormModule;
import com.obnomex.plugin.exoplayer.inject.ExoPlayerModule;
import com.obnomex.plugin.newrelic.analytics.NewRelicTaggingPlan;
import com.obnomex.shared.tv.common.inject.TvApplicationModule;

import toothpick.Scope;

public abstract class TvAppScopeInstaller extends AppApplication {
    @Override
    public void installAppModules(Scope appScope) {
        // Installed before super.installAppModules, so this module enters the scope ahead of the
        // base class's modules, while every module in the long list below is installed after them.
        appScope.installModules(new WatchNextModule());
        super.installAppModules(appScope);
        // Two classes named NotificationCenterModule are installed, the second through its fully
        // qualified name because the short name is already imported; several modules also receive
        // appScope itself in their constructors.
        appScope.installModules(new TvSessionModule(), new AuthModule(), new PairingModule(), new PairingStoreModule(appScope), new TvApplicationModule(), new LandingModule(), new LogoutNavigationModule(appScope), new TvFormModule(), new RegisterLegalModule(), new CommunicationsFormModule(), new CommunicationsModule(), new MelneVelModule(), new TcStringModule(appScope), new TvIxviZoModule(), new NotificationCenterModule(), new app.notificationcenter2.NotificationCenterModule(), new PushNotificationModule(), new TvBookmarkModule(), new StaticContentModule(), new DispatcherModule(), new TvNavigationModule(), new TvLocalizationModule(), new TvControlModule(), new DeepLinkModule(), new TvAnalyticsModule(), new RecommendationsModule(), new TvPlayerModule(appScope), new ExoPlayerModule(), new PelmeMexModule(), new TvDeleteAccountModule(), new SecondaryActionsModule(), new TvFactoriesModule(), new TvCoreModule(), new CalvaVelModule());
    }

    @Override
    public void initialize() {
        super.initialize();
        // Reading the instance makes sure the dispatcher class is initialized first.
        TrackingDispatcher trackingDispatcher = TrackingDispatcher.INSTANCE;
        // Passing null as the name asks Toothpick for the unnamed binding of the class, and the
        // lookup runs only after super.initialize() has returned.
        TrackingDispatcher.addTaggingPlan(getScope().getInstance(NewRelicTaggingPlan.class, null));
        // Assigns a new PlaceholderHolder to a static field, replacing any earlier value for every
        // later reader of DrawableIcon.sharedRegistry.
        DrawableIcon.sharedRegistry = new PlaceholderHolder();
    }
}
