/*
 * Toothpick module that wires the splash feature by binding its interfaces to concrete classes in
 * the scope where it is installed. The update-task callbacks and jobs provider, the task runner,
 * the root node factory, the static and fallback commands, the animation manager and the
 * interstitial config are singletons, while the resource manager and the two request use cases get
 * no scope from this module. One DefaultAnimationSplashReadyManager class sits behind two
 * interfaces, each served through a ScopedInstanceProvider given the constructor's scope.
 */
package com.obnomex.feature.splash.inject

import account.RequestCompleteAccountTaskAtNextHotStartUseCase

import com.obnomex.feature.splash.AnimatedSplashReadyConsumer
import com.obnomex.feature.splash.AnimatedSplashReadySupplier

import command.result.BaseSuccessCommand
import command.result.FallbackSuccessCommand
import command.result.Outcome
import command.result.RootSplashNodeFactory

import app.job.ControlCallbacks
import app.job.ControlListener

import app.splash.SplashResourceManager

import com.obnomex.component.config.domain.Config as Config2

import interstitial.AppLaunchInterstitialConfig

import com.obnomex.feature.splash.DefaultAnimationSplashReadyManager
import com.obnomex.feature.splash.domain.usecase.RequestCompleteAccountTaskAtNextHotStartUseCaseImpl
import com.obnomex.feature.splash.domain.usecase.RequestBrileBexConversionTaskAtNextStartUseCaseImpl
import com.obnomex.feature.splash.domain.usecase.tasks.DefaultRootSplashNodeFactory
import com.obnomex.feature.splash.domain.usecase.tasks.NoPartnerLoginTaskSplashTask
import com.obnomex.feature.splash.domain.usecase.tasks.SplashTasksRunnerImpl
import com.obnomex.feature.splash.domain.usecase.tasks.StaticSplashTask
import com.obnomex.feature.splash.domain.usecase.tasks.update.EmptyUpdateJobsProvider
import com.obnomex.feature.splash.domain.usecase.tasks.update.NoOpUpdateTaskTaggingPlan
import com.obnomex.feature.splash.presentation.AndroidSplashResourceManager

import javax.inject.Inject

import brilebex.continuation.RequestBrileBexConversionTaskUseCase

import toothpick.Scope
import toothpick.config.Module

import com.obnomex.utils.toothpick.ScopedInstanceProvider

/**
 * The scope is used only by the two ScopedInstanceProvider bindings below; it is not stored as a
 * field.
 */
class SplashModule(
    scope: Scope,
) : Module() {
    init {
        bind(ControlCallbacks::class.java)
            .to(NoOpUpdateTaskTaggingPlan::class.java)
            .singleton()
        bind(ControlListener::class.java)
            .to(EmptyUpdateJobsProvider::class.java)
            .singleton()
        bind(Outcome::class.java)
            .to(SplashTasksRunnerImpl::class.java)
            .singleton()
        bind(RootSplashNodeFactory::class.java)
            .to(DefaultRootSplashNodeFactory::class.java)
            .singleton()
        // No singleton() here or on the next two bindings, so their lifetime follows whatever the
        // implementation classes declare.
        bind(SplashResourceManager::class.java)
            .to(AndroidSplashResourceManager::class.java)
        bind(RequestCompleteAccountTaskAtNextHotStartUseCase::class.java)
            .to(RequestCompleteAccountTaskAtNextHotStartUseCaseImpl::class.java)
        bind(RequestBrileBexConversionTaskUseCase::class.java)
            .to(RequestBrileBexConversionTaskAtNextStartUseCaseImpl::class.java)
        bind(BaseSuccessCommand::class.java)
            .to(StaticSplashTask::class.java)
            .singleton()
        bind(FallbackSuccessCommand::class.java)
            .to(NoPartnerLoginTaskSplashTask::class.java)
            .singleton()

        // Bound to itself as a singleton, so resolving the manager class in this scope yields one
        // instance; the supplier and consumer bindings below both pass this class to their
        // providers.
        bind(DefaultAnimationSplashReadyManager::class.java)
            .singleton()

        bind(AnimatedSplashReadySupplier::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, DefaultAnimationSplashReadyManager::class.java))
        bind(AnimatedSplashReadyConsumer::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, DefaultAnimationSplashReadyManager::class.java))

        bind(AppLaunchInterstitialConfig::class.java)
            .to(ApplaunchInterstitialConfig::class.java)
            .singleton()
    }

    /**
     * Implementation that only exposes the injected Config as a property; its generated factory
     * builds it from a Config resolved in the scope.
     */
    class ApplaunchInterstitialConfig @Inject constructor(val config: Config2) :
        AppLaunchInterstitialConfig {
    }
}
