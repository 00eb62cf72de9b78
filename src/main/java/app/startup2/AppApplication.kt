/*
 * Base Application that builds the Toothpick dependency scope and wires process-wide services at
 * startup. onCreate applies optional StrictMode policies and initializes Firebase in every
 * process. It then runs initialize only when the current process name equals the package name.
 * initialize opens the root scope and installs all modules through installAppModules, and only
 * after that resolves instances from it for RxJava error handling, toggles, image defaults,
 * lifecycle observers and analytics reporter factories. Subclasses supply appConfig and may extend
 * initialize or installAppModules. The scope field is unset until initialize runs.
 */
package app.startup2

import app.accountmodule.AccountManagementModule
import app.accountmodule.ChangeEmailModule
import app.accountmodule.ChangePasswordModule
import app.accountmodule.DeleteAccountModule
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.os.StrictMode
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import app.di3.AppModule
import applaunch.ApplaunchUpdaterModule
import appmodules.AppCoreModule
import appmodules.AppExtrasModule
import app.modules.AppServicesModule
import appmodules.AppSupportModule
import app.modules.ApplicationModule
import app.modules.LayoutInvalidationModule
import appscope.AppScope
import lists.ListBuffer
import app.authentication.di2.AuthenticationModule2
import app.authentication.di2.CompleteAccountModule
import app.authentication.di2.EmailValidationModule
import authentication.EmailVerificationModule
import app.authentication.di2.LinkAccountModule
import app.authentication.di2.RegistrationModule
import app.authentication.di2.ResetPasswordModule
import app.billing3.GoogleStoreBillingModule
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coldstart.ColdStartCounter
import com.obnomex.component.image.config.DefaultImageUriConfig
import com.obnomex.feature.bookmark.presentation.inject.BookmarkModule
import com.obnomex.feature.devicesmanagementcenter.data.inject.DeviceManagementCenterDataModule
import com.obnomex.feature.player.domain.reporter.audio.AudioAnalyticsReporterFactory
import com.obnomex.feature.player.domain.reporter.live.LiveAnalyticsReporterFactory
import com.obnomex.feature.player.domain.reporter.replay.LayoutInvalidatorReporterFactory
import com.obnomex.feature.player.domain.reporter.replay.ReplayAnalyticsReporterFactory
import com.obnomex.feature.profile.presentation.ProfileExpirationLifecycleObserver
import com.obnomex.feature.splash.inject.SplashModule
import com.obnomex.plugin.imageloader.coil.CoilImageLoaderProvider
import com.obnomex.plugin.installationid.firebase.data.FirebaseInstallationIdSource
import com.obnomex.plugin.installationid.local.data.LocalInstallationIdSource
import com.obnomex.shared.common.analytics.AnalyticsProcessLifecycleObserver
import com.obnomex.shared.common.feature.authentication.inject.AuthenticationModule
import com.obnomex.shared.common.feature.fields.inject.FormDataModule
import com.obnomex.shared.common.feature.permanentcache.inject.PermanentCacheModule
import com.obnomex.shared.common.user.UserStateUpdateReporterImpl
import com.obnomex.utils.core.ColdStartCountDataStore
import com.obnomex.utils.platform.inject.PlatformModule
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import common.CommonModule
import config.AppConfig
import app.config2.ConfigModule
import app.consent.inject.IxviZoModule
import app.consent.inject.DeviceConsentModule
import app.prineno.SyravoModule
import credits.di.CreditsModule
import app.deeplink.DeepLinkModule
import app.devices.di.DeviceRevokeFormModule
import di.DispatcherModule
import emailvalidation.EmailValidationUiModule
import cyvono.EpgResourceModule
import flashmessage.FlashMessageModule
import app.form3.FormModule
import googleservices.GoogleServicesModule
import app.heartbeat.HeartbeatModule
import app.image5.ImageRequest
import injection.ApplaunchBundleModule
import injection2.InstallationIdModule
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.jwt2.JwtModule
import landing.config.LandingConfigModule
import layout.LayoutModule
import app.layout.injection.LayoutBindingModule
import app.list.ListHolder
import app.login.LoginModule
import newsletter.di.NewsletterModule
import onboarding.di.InitialRequestedOffersModule
import app.parentalcontrol.di.ParentalControlModule
import norremex.di.NorreMexModule
import app.platform.Platform
import app.platform.Toggles
import app.player.di.PlayerModule
import npaw.analytics.PlayerAnalyticsModule
import app.premium.di.PremiumDataModule
import profile.di.ProfileModule
import app.injection.ProfileKidModule
import auth.register.RegisterModule
import app.layout.tracking.ItemCollection
import scoped.ScopedModule
import search.algolia.SearchModule
import app.search.config2.SearchContentTemplateModule
import app.di2.SecondaryActionsModule
import shared.SharedModule
import stories.di.StoriesModule
import support.SupportModule
import toothpick.Scope
import toothpick.Toothpick
import toothpick.configuration.Configuration
import toothpick.ktx.getInstance
import app.brilebex.BrileBexModule
import app.updater.di.UpdaterModule
import account.di.UserAccountModule
import app.user.update.UserStateUpdateReporter

/**
 * Acts as the WorkManager configuration provider and as Coil's singleton image loader factory, so
 * both libraries get their setup from this class.
 */
abstract class AppApplication : Application(), androidx.work.Configuration.Provider, SingletonImageLoader.Factory {
    /**
     * Assigned once in initialize. Reading it in a process where initialize was skipped throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var scope: Scope

    /**
     * Application configuration
     */
    protected abstract val appConfig: AppConfig

    /**
     * Coil calls this when it first needs a loader. The loader is resolved from the scope, so this
     * works only after initialize has run in this process.
     */
    final override fun newImageLoader(context: Context): ImageLoader =
        scope.getInstance<CoilImageLoaderProvider>().get()

    /**
     * Returns a default-built WorkManager configuration each time it is read.
     */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().build()

    protected open fun initialize() {
        // Set before the scope is opened so that the production configuration, with multiple root
        // scopes allowed, governs it.
        Toothpick.setConfiguration(Configuration.forProduction().allowMultipleRootScopes())

        // The application instance is the scope name, which makes this the root scope for the
        // process.
        scope = Toothpick.openScope(this)

        // Modules are installed before any getInstance below, because every later lookup depends
        // on their bindings.
        installAppModules(scope)

        // Routes errors that RxJava cannot deliver to ErrorLogConsumer, which discards them.
        RxJavaPlugins.setErrorHandler(ErrorLogConsumer)

        // Gives Toggles the Platform instance taken from the scope.
        Toggles.bridge(scope.getInstance<Platform>())

        // Publishes the scope through AppScope so other code can read it statically. It is set
        // only after the modules are installed.
        AppScope.scope = scope

        // Sets the default source for image requests from the injected DefaultImageUriConfig.
        ImageRequest.defaultSource = scope.getInstance<DefaultImageUriConfig>()

        (scope.getInstance<UserStateUpdateReporter>() as UserStateUpdateReporterImpl).start()

        (scope.getInstance<ColdStartCounter>() as ColdStartCountDataStore).start()

        // Registered on ProcessLifecycleOwner, so the observer sees the whole app move between
        // foreground and background rather than single activities; the profile expiration observer
        // below is registered the same way.
        ProcessLifecycleOwner.get().lifecycle.addObserver(scope.getInstance<AnalyticsProcessLifecycleObserver>())

        ProcessLifecycleOwner.get().lifecycle.addObserver(scope.getInstance<ProfileExpirationLifecycleObserver>())

        // Obtains the FirebaseAnalytics instance; the returned value is not kept.
        FirebaseAnalytics.getInstance(this)

        // Attaches analytics reporter factories to the list holders.
        // LayoutInvalidatorReporterFactory is looked up and added to both ItemCollection and
        // ListBuffer.
        scope.run {
            getInstance<ListHolder>().addReporterFactory(getInstance<LiveAnalyticsReporterFactory>())
            getInstance<ItemCollection>().run {
                addReporterFactory(getInstance<ReplayAnalyticsReporterFactory>())
                addReporterFactory(getInstance<LayoutInvalidatorReporterFactory>())
            }
            getInstance<ListBuffer>().run {
                addReporterFactory(getInstance<AudioAnalyticsReporterFactory>())
                addReporterFactory(getInstance<LayoutInvalidatorReporterFactory>())
            }
        }
    }

    /**
     * Because it is final, subclasses cannot override it; they change startup through initialize
     * and installAppModules instead.
     */
    final override fun onCreate() {
        super.onCreate()

        // StrictMode is applied only when appConfig enables it. Since this runs before the
        // main-process check, it applies in every process.
        if (appConfig.strictMode) {
            // Set on the main thread that runs onCreate. Disk reads, disk writes and network use
            // flash the screen and are logged, and network use also crashes the app.
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .detectNetwork()
                    .penaltyFlashScreen()
                    .penaltyLog()
                    .penaltyDeathOnNetwork()
                    .build()
            )
            // The VM policy logs SQLite objects and closeable objects that are never closed.
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .penaltyLog()
                    .build()
            )
        }

        // Runs before the process check, so Firebase is initialized in every process of the app.
        FirebaseApp.initializeApp(this)

        // Only the main process of the application is initialized
        val isMainProcess =
            try {
                // A missing ActivityManager is thrown here and caught below, which treats the
                // process as not the main one.
                val manager = ContextCompat.getSystemService(this, ActivityManager::class.java)
                    ?: throw IllegalStateException("Cannot get ActivityManager")
                val myPid = Process.myPid()
                // Finds this process by pid and compares its name with the package name. The
                // default main process is named after the package, so a process such as one ending
                // in ':worker' gives false. A null process list or no pid match also gives false.
                manager.runningAppProcesses
                    ?.firstOrNull { it.pid == myPid }
                    ?.let { packageName == it.processName }
                    ?: false
            } catch (e: Exception) {
                // Any failure skips initialize instead of crashing startup.
                false
            }

        // Only the main process opens the scope, so services and observers are registered in that
        // process alone.
        if (isMainProcess) initialize()
    }

    /**
     * Open so that subclasses can install more modules into the same scope or change the list.
     */
    protected open fun installAppModules(scope: Scope) {
        // Modules that share a simple name but come from different packages are listed side by
        // side, for example the two IxviZoModule, DeviceConsentModule, ParentalControlModule and
        // NorreMexModule classes, so fully qualified names tell them apart. Several modules
        // receive the scope itself as a constructor argument. InstallationIdModule is given two
        // installation id source classes, Firebase first and local second.
        scope.installModules(
            PlatformModule(scope),
            ApplicationModule(this),
            ApplaunchBundleModule(),
            SecondaryActionsModule(),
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
            DeepLinkModule(scope),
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
            InstallationIdModule(
                scope,
                listOf(FirebaseInstallationIdSource::class.java, LocalInstallationIdSource::class.java),
            ),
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

        // Installed in its own call after the main batch. The heartbeat modules follow in two more
        // calls.
        scope.installModules(PlayerModule(scope))

        scope.installModules(HeartbeatModule())

        // A second HeartbeatModule, from app.heartbeat.di, separate from the one in app.heartbeat
        // installed just above.
        scope.installModules(app.heartbeat.di.HeartbeatModule())
    }
}
