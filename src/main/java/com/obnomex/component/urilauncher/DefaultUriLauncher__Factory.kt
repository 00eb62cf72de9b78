/*
 * Creates a DefaultUriLauncher for Toothpick. It resolves four dependencies from the requesting
 * scope and passes them in constructor order. The flags mark no scope, singleton or releasable
 * annotation, so each request builds a new launcher.
 */
package com.obnomex.component.urilauncher

import deeplink.DeepLinkResolver
import toothpick.Factory
import toothpick.Scope
import uri.UriChangeListener
import urilauncher.PlatformUriLauncherDelegate
import urilauncher.UriLauncherConfig

internal class DefaultUriLauncher__Factory : Factory<DefaultUriLauncher> {

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun createInstance(scope: Scope): DefaultUriLauncher {
    // All four lookups use this same scope, so the bindings in the caller's scope decide which
    // resolver, listener, delegate and config the launcher gets.
    val targetScope = getTargetScope(scope)
    val deepLinkMatcher = targetScope.getInstance(DeepLinkResolver::class.java) as DeepLinkResolver
    val deepLinkTaggingPlan = targetScope.getInstance(UriChangeListener::class.java) as UriChangeListener
    val platformUriLauncherDelegate = targetScope.getInstance(PlatformUriLauncherDelegate::class.java) as PlatformUriLauncherDelegate
    val uriLauncherConfig = targetScope.getInstance(UriLauncherConfig::class.java) as UriLauncherConfig
    return DefaultUriLauncher(deepLinkMatcher, deepLinkTaggingPlan, platformUriLauncherDelegate, uriLauncherConfig)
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

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  /**
   * The scope is returned unchanged, so creation and lookups happen where the launcher was
   * requested rather than in the root scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
