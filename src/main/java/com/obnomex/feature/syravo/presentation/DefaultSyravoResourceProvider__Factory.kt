/*
 * Toothpick factory for DefaultSyravoResourceProvider. createInstance takes the scope from
 * getTargetScope, which returns it unchanged. It resolves the Android Context and then
 * SyravoConfig from that scope and passes both to the constructor in that order. Every annotation
 * flag is false, so the provider is not cached.
 */
package com.obnomex.feature.syravo.presentation

import android.content.Context

import com.obnomex.feature.syravo.domain.SyravoConfig

import toothpick.Factory
import toothpick.Scope

class DefaultSyravoResourceProvider__Factory : Factory<com.obnomex.feature.syravo.presentation.DefaultSyravoResourceProvider> {
  override fun createInstance(scope: Scope): com.obnomex.feature.syravo.presentation.DefaultSyravoResourceProvider {
    val targetScope = getTargetScope(scope)
    val context = targetScope.getInstance(android.content.Context::class.java) as Context
    val config = targetScope.getInstance(SyravoConfig::class.java) as SyravoConfig
    return DefaultSyravoResourceProvider(context, config)
  }
  override fun getTargetScope(scope: Scope) = scope
  override fun hasReleasableAnnotation() = false
  override fun hasSingletonAnnotation() = false
  override fun hasScopeAnnotation() = false
  override fun hasProvidesReleasableAnnotation() = false
  override fun hasProvidesSingletonAnnotation() = false
}
