/*
 * Lets Toothpick build ConfigLoaderImpl by resolving its sixteen constructor dependencies from the
 * requesting scope and passing them in by position. Two of them are Strings told apart only by
 * their binding names. The rest, including the three customizer use cases, are looked up by class
 * alone. The flag methods report no scope, singleton or releasable annotation, and getTargetScope
 * returns the caller's scope unchanged.
 */
package com.obnomex.component.config.domain.loader

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class ConfigLoaderImpl__Factory : Factory<com.obnomex.component.config.domain.loader.ConfigLoaderImpl> {
  public override fun createInstance(scope: Scope): ConfigLoaderImpl {
    val finalScope = getTargetScope(scope)
    // The name string selects which String binding comes back; without it the lookup would target
    // the unnamed String binding. PlatformPrefix and EnvironmentPrefix must stay in this order so
    // they land in the first and second constructor slots.
    val param1: String =
        finalScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformPrefix")
    val param2: String =
        finalScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.EnvironmentPrefix")
    val param3: app.user.state.UserSessionState =
        finalScope.getInstance(app.user.state.UserSessionState::class.java)
    val param4: com.obnomex.component.profile.ProfileStoreSupplier =
        finalScope.getInstance(com.obnomex.component.profile.ProfileStoreSupplier::class.java)
    val param5: com.obnomex.component.config.domain.applaunch.usecase.GetLocalAppLaunchUseCase =
        finalScope.getInstance(com.obnomex.component.config.domain.applaunch.usecase.GetLocalAppLaunchUseCase::class.java)
    val param6: com.obnomex.component.config.domain.applaunch.usecase.GetRemoteAppLaunchUseCase =
        finalScope.getInstance(com.obnomex.component.config.domain.applaunch.usecase.GetRemoteAppLaunchUseCase::class.java)
    // Each customizer use case is resolved from this same scope. Their factories declare no
    // singleton, so unless the scope binds them otherwise, the loader gets its own instances.
    val param7: com.obnomex.component.config.domain.customizer.usecase.GetDeviceCustomizerUseCase =
        finalScope.getInstance(com.obnomex.component.config.domain.customizer.usecase.GetDeviceCustomizerUseCase::class.java)
    val param8: com.obnomex.component.config.domain.customizer.usecase.GetUserCustomizerUseCase =
        finalScope.getInstance(com.obnomex.component.config.domain.customizer.usecase.GetUserCustomizerUseCase::class.java)
    val param9: com.obnomex.component.config.domain.customizer.usecase.GetProfileCustomizerUseCase =
        finalScope.getInstance(com.obnomex.component.config.domain.customizer.usecase.GetProfileCustomizerUseCase::class.java)
    val param10: config.ready.IsProfileKidUseCase =
        finalScope.getInstance(config.ready.IsProfileKidUseCase::class.java)
    val param11: app.config5.ConfigStateConsumer =
        finalScope.getInstance(app.config5.ConfigStateConsumer::class.java)
    val param12: app.config5.ConfigStateSupplier =
        finalScope.getInstance(app.config5.ConfigStateSupplier::class.java)
    val param13: app.config3.ConfigLoadRequestNotifier =
        finalScope.getInstance(app.config3.ConfigLoadRequestNotifier::class.java)
    val param14: app.platform.DeviceIdProvider =
        finalScope.getInstance(app.platform.DeviceIdProvider::class.java)
    val param15: com.obnomex.utils.coroutines.DispatcherProvider =
        finalScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java)
    val param16: com.obnomex.component.config.domain.ConfigTaggingPlan =
        finalScope.getInstance(com.obnomex.component.config.domain.ConfigTaggingPlan::class.java)
    // Arguments are matched by position, so param1 to param16 must follow ConfigLoaderImpl's
    // constructor order. The two Strings share a type, so swapping them would still compile.
    return ConfigLoaderImpl(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15, param16)
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
