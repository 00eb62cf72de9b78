/*
 * Toothpick factory that builds DefaultDeleteAccountResourceProvider from a Context and a Config
 * taken from the given scope.
 */
package com.obnomex.feature.accountmanagement.data.deleteaccount

import android.content.Context
import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class DefaultDeleteAccountResourceProvider__Factory : Factory<DefaultDeleteAccountResourceProvider> {

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Context and Config are fetched in the constructor's parameter order and passed positionally,
   * so reordering the constructor needs the same change here; with every annotation flag false,
   * each call yields a new provider.
   */
  override fun createInstance(scope: Scope): DefaultDeleteAccountResourceProvider {
    val targetScope = getTargetScope(scope)
    
    val param1: Context
    	= targetScope.getInstance(android.content.Context::class.java)
    val param2: Config
    	= targetScope.getInstance(Config::class.java)
    return DefaultDeleteAccountResourceProvider(param1, param2)
  }
}
