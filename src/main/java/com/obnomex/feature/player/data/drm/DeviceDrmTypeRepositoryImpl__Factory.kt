/*
 * Creates DeviceDrmTypeRepositoryImpl for Toothpick. createInstance looks up three dependencies in
 * the scope it receives and hands them to the constructor in declared order.
 */
package com.obnomex.feature.player.data.drm

import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.feature.player.domain.settings.usecase.IsLimitWidevineToL3UseCase
import platform.DeviceModelProvider
import toothpick.Factory
import toothpick.Scope

class DeviceDrmTypeRepositoryImpl__Factory : Factory<com.obnomex.feature.player.data.drm.DeviceDrmTypeRepositoryImpl> {
    override fun createInstance(scope: Scope): com.obnomex.feature.player.data.drm.DeviceDrmTypeRepositoryImpl {
      // getTargetScope returns its argument, so all three lookups run in the scope the caller
      // passed.
      val targetScope = getTargetScope(scope)
      val param1 = targetScope.getInstance(com.obnomex.feature.player.domain.config.PlayerConfig::class.java) as PlayerConfig
      val param2 = targetScope.getInstance(platform.DeviceModelProvider::class.java) as DeviceModelProvider
      val param3 = targetScope.getInstance(com.obnomex.feature.player.domain.settings.usecase.IsLimitWidevineToL3UseCase::class.java) as IsLimitWidevineToL3UseCase
      // Arguments must follow the constructor's order, PlayerConfig, DeviceModelProvider, then the
      // use case; the three types differ, so a mismatch fails to compile.
      return com.obnomex.feature.player.data.drm.DeviceDrmTypeRepositoryImpl(
        param1, 
        param2, 
        param3
      )
    }
    /**
     * With every flag false, neither a scope nor a singleton annotation is reported, so Toothpick
     * is not told to keep the object.
     */
    override fun getTargetScope(scope: Scope) = scope
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasProvidesReleasableAnnotation() = false
  }
