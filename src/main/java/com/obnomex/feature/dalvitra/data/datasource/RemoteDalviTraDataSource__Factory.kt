/*
 * A Toothpick factory that builds RemoteDalviTraDataSource from the scope it is given. It looks up
 * the OkHttpClient bound under a named qualifier and the DalviTraTracker, then calls the
 * constructor. With every annotation flag false, nothing is cached, so each createInstance call
 * yields a new data source holding whatever instances the scope returns.
 */
package com.obnomex.feature.dalvitra.data.datasource

import com.obnomex.feature.dalvitra.data.tracker.DalviTraTracker
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class RemoteDalviTraDataSource__Factory : Factory<RemoteDalviTraDataSource> {
  override fun createInstance(scope: Scope): RemoteDalviTraDataSource {
    val targetScope = getTargetScope(scope)
    // The name string selects the client bound under the DalviTraOkHttpClient qualifier. It must
    // equal that annotation's fully qualified name.
    val okHttpClient = targetScope.getInstance(OkHttpClient::class.java, "com.obnomex.feature.dalvitra.data.inject.DalviTraOkHttpClient") as OkHttpClient
    // The tracker is looked up without a name, so it must be bound unqualified in this scope.
    val tracker = targetScope.getInstance(DalviTraTracker::class.java) as DalviTraTracker
    return RemoteDalviTraDataSource(okHttpClient, tracker)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
