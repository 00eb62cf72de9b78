/*
 * Toothpick factory that builds the LayoutRemoteDataSource singleton in the root scope, resolving
 * each constructor argument from that scope in declaration order.
 */
package com.obnomex.component.layout.data.core.remote

import com.obnomex.component.config.domain.Config
import com.obnomex.component.layout.domain.navigation.NavigationStoreConsumer
import com.obnomex.utils.coroutines.DispatcherProvider
import app.network.ConnectivityChecker
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class LayoutRemoteDataSource__Factory : Factory<LayoutRemoteDataSource> {
  override fun hasScopeAnnotation(): Boolean {
    return true
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * Always the root scope, so one instance is shared app-wide and its dependencies come from the
   * root even when a child scope asks.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }

  override fun createInstance(scope: Scope): LayoutRemoteDataSource {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(OkHttpClient::class.java) as OkHttpClient
    val param2 = targetScope.getInstance(Config::class.java) as Config
    // The three String arguments are told apart only by the qualifier annotations' fully qualified
    // names; renaming or moving an annotation breaks this lookup.
    val param3 =
        targetScope.getInstance(String::class.java,
        "com.obnomex.utils.platform.inject.PlatformCode") as String
    val param4 =
        targetScope.getInstance(String::class.java,
        "com.obnomex.utils.platform.inject.CustomerName") as String
    val param5 =
        targetScope.getInstance(String::class.java,
        "com.obnomex.utils.platform.inject.CapacityToken") as String
    val param6 = targetScope.getInstance(ConnectivityChecker::class.java) as ConnectivityChecker
    val param7 = targetScope.getInstance(NavigationStoreConsumer::class.java) as NavigationStoreConsumer
    val param8 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    // Arguments are positional and must stay in constructor order; the three Strings would swap
    // silently if reordered.
    return LayoutRemoteDataSource(param1, param2, param3, param4, param5, param6, param7, param8)
  }
}
