/*
 * Creates HeartbeatRepositoryImpl for the Toothpick injector. createInstance resolves, in
 * constructor order, the String bound under the PlatformCode qualifier name, then the remote data
 * source, then the local data source, and passes all three to the constructor. The target scope is
 * the scope it is given, and every annotation flag returns false, so the class is marked neither
 * singleton, releasable nor scoped.
 */
package com.obnomex.feature.heartbeat.data.repository

import toothpick.Factory
import toothpick.Scope

class HeartbeatRepositoryImpl__Factory : Factory<com.obnomex.feature.heartbeat.data.repository.HeartbeatRepositoryImpl> {
  override fun createInstance(scope: Scope): com.obnomex.feature.heartbeat.data.repository.HeartbeatRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The qualifier is matched by its full annotation class name, so the platform code must be
    // bound under exactly this name.
    val param1 = targetScope.getInstance(kotlin.String::class.java, "com.obnomex.utils.platform.inject.PlatformCode") as kotlin.String
    val param2 = targetScope.getInstance(com.obnomex.feature.heartbeat.data.remote.datasource.HeartbeatRemoteDataSource::class.java) as com.obnomex.feature.heartbeat.data.remote.datasource.HeartbeatRemoteDataSource
    val param3 = targetScope.getInstance(com.obnomex.feature.heartbeat.data.local.datasource.HeartbeatLocalDataSource::class.java) as com.obnomex.feature.heartbeat.data.local.datasource.HeartbeatLocalDataSource
    return com.obnomex.feature.heartbeat.data.repository.HeartbeatRepositoryImpl(param1, param2, param3)
  }

  override fun getTargetScope(scope: Scope) = scope

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasScopeAnnotation() = false
}
