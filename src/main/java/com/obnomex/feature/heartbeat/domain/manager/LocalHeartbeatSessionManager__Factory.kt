/*
 * A Toothpick factory for LocalHeartbeatSessionManager. It resolves five dependencies from the
 * target scope and calls the constructor once per createInstance call. All annotation flags return
 * false, and getTargetScope passes the given scope through unchanged, so every lookup happens in
 * the scope the caller supplies.
 */
package com.obnomex.feature.heartbeat.domain.manager

import com.obnomex.component.profile.ProfileStoreSupplier
import com.obnomex.component.time.api.TimeRepository
import com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdConsumer
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class LocalHeartbeatSessionManager__Factory : Factory<LocalHeartbeatSessionManager> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  /**
   * Each getInstance result is cast to the type the constructor expects.
   */
  override fun createInstance(scope: Scope): LocalHeartbeatSessionManager {
    val targetScope = getTargetScope(scope)
    // The lookup order is HeartbeatRepository, ProfileStoreSupplier, TimeRepository,
    // SessionIdConsumer, DispatcherProvider. This order matches the constructor's parameters,
    // because param1 to param5 are passed by position.
    val param1 = targetScope.getInstance(com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository::class.java) as HeartbeatRepository
    val param2 = targetScope.getInstance(com.obnomex.component.profile.ProfileStoreSupplier::class.java) as ProfileStoreSupplier
    val param3 = targetScope.getInstance(com.obnomex.component.time.api.TimeRepository::class.java) as TimeRepository
    val param4 = targetScope.getInstance(com.obnomex.feature.heartbeat.domain.sessionid.SessionIdConsumer::class.java) as SessionIdConsumer
    val param5 = targetScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java) as DispatcherProvider
    // If the constructor's parameters are reordered, this positional call must be reordered with
    // them.
    return LocalHeartbeatSessionManager(
        param1
        , param2
        , param3
        , param4
        , param5
    )
  }

  /**
   * Same scope in and out: no parent or other scope is looked up.
   */
  override fun getTargetScope(scope: Scope): Scope = scope
}
