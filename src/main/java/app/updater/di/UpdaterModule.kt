/*
 * Toothpick module binding five updater interfaces to their default implementations, so anything
 * injected from a scope that installs it receives those classes.
 */
package app.updater.di

import com.obnomex.feature.updater.data.DefaultUpdatePromptThrottlingRepository
import com.obnomex.feature.updater.domain.usecase.DefaultCheckAllStrategiesForUpdaterResultUseCase
import com.obnomex.feature.updater.domain.usecase.DefaultGetAppVersionCodeUseCase
import com.obnomex.feature.updater.domain.usecase.DefaultGetOSVersionCodeUseCase
import com.obnomex.feature.updater.domain.usecase.DefaultGetOrThrottleUpdateUseCase

import app.throttling.UpdatePromptThrottlingRepository
import app.updater2.CheckAllStrategiesForUpdaterResultUseCase
import app.updater2.GetAppVersionCodeUseCase
import app.updater2.GetOSVersionCodeUseCase
import app.updater2.GetOrThrottleUpdateUseCase

import toothpick.config.Module
import toothpick.ktp.binding.bind

class UpdaterModule : Module() {
    init {
        bind<GetAppVersionCodeUseCase>().toClass<DefaultGetAppVersionCodeUseCase>()
        bind<GetOSVersionCodeUseCase>().toClass<DefaultGetOSVersionCodeUseCase>()
        // This is the only binding marked singleton. Every injection in the scope therefore shares
        // one throttling repository and whatever state it keeps.
        bind<UpdatePromptThrottlingRepository>().toClass<DefaultUpdatePromptThrottlingRepository>().singleton()
        bind<GetOrThrottleUpdateUseCase>().toClass<DefaultGetOrThrottleUpdateUseCase>()
        bind<CheckAllStrategiesForUpdaterResultUseCase>().toClass<DefaultCheckAllStrategiesForUpdaterResultUseCase>()
    }
}
