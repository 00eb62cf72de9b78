/*
 * Toothpick factory that builds a LiveHeartbeatSessionManager by looking up its four constructor
 * dependencies in the scope it is given.
 */
package com.obnomex.feature.player.domain.heartbeat.manager

import com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdConsumer
import android.content.Context
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class LiveHeartbeatSessionManager__Factory : Factory<LiveHeartbeatSessionManager> {
  override fun createInstance(scope: Scope): LiveHeartbeatSessionManager {
    // Dependencies are resolved from this scope, which is the caller's own scope.
    val targetScope = getTargetScope(scope)
    return LiveHeartbeatSessionManager(
        context = targetScope.getInstance(Context::class.java) as Context,
        heartbeatRepository = targetScope.getInstance(HeartbeatRepository::class.java) as HeartbeatRepository,
        sessionIdConsumer = targetScope.getInstance(SessionIdConsumer::class.java) as SessionIdConsumer,
        dispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Every annotation flag returns false, so the manager is not tied to a scope and is not kept as
   * a singleton or releasable.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
