/*
 * A Toothpick factory that builds a LiveHeartbeatSessionManager from its target scope. All five
 * annotation flags return false. getTargetScope returns the scope it is given, so the dependencies
 * are looked up in the caller's scope. createInstance calls the constructor each time, which
 * yields a new manager on every call.
 */
package com.obnomex.feature.heartbeat.domain.manager

import android.content.Context
import com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdConsumer
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class LiveHeartbeatSessionManager__Factory : Factory<LiveHeartbeatSessionManager> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  /**
   * Resolves the four dependencies in constructor order: Context, HeartbeatRepository,
   * SessionIdConsumer, DispatcherProvider. Each getInstance result is cast to its declared type.
   */
  override fun createInstance(scope: Scope): LiveHeartbeatSessionManager {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(android.content.Context::class.java) as Context
    val param2 = targetScope.getInstance(com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository::class.java) as HeartbeatRepository
    val param3 = targetScope.getInstance(com.obnomex.feature.heartbeat.domain.sessionid.SessionIdConsumer::class.java) as SessionIdConsumer
    val param4 = targetScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java) as DispatcherProvider
    // Arguments are positional, so their order must match the constructor's parameter list.
    return LiveHeartbeatSessionManager(param1, param2, param3, param4)
  }

  /**
   * Identity mapping: no parent or other scope is chosen.
   */
  override fun getTargetScope(scope: Scope): Scope = scope
}
