/*
 * A Toothpick factory that builds a ReplayHeartbeatSessionManager from its four dependencies. All
 * annotation flags return false, and getTargetScope returns the given scope as is. createInstance
 * calls the constructor on each call, so each call returns a new manager.
 */
package com.obnomex.feature.heartbeat.domain.manager

import android.content.Context
import com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdConsumer
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ReplayHeartbeatSessionManager__Factory : Factory<ReplayHeartbeatSessionManager> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  /**
   * Dependencies are resolved in constructor order: Context, HeartbeatRepository,
   * SessionIdConsumer, DispatcherProvider. Each result is cast to its declared type.
   */
  override fun createInstance(scope: Scope): ReplayHeartbeatSessionManager {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(android.content.Context::class.java) as Context
    val param2 = targetScope.getInstance(com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository::class.java) as HeartbeatRepository
    val param3 = targetScope.getInstance(com.obnomex.feature.heartbeat.domain.sessionid.SessionIdConsumer::class.java) as SessionIdConsumer
    val param4 = targetScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java) as DispatcherProvider
    // A positional call, so param1 to param4 must stay in the constructor's parameter order.
    return ReplayHeartbeatSessionManager(
        param1
        , param2
        , param3
        , param4
    )
  }

  /**
   * No other scope is chosen: lookups use the scope passed in.
   */
  override fun getTargetScope(scope: Scope): Scope = scope
}
