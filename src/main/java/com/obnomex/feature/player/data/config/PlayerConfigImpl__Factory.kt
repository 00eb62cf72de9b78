/*
 * Builds PlayerConfigImpl for Toothpick. It fetches a Context and a Config from the given scope
 * and passes them to the constructor in its parameter order.
 */
package com.obnomex.feature.player.data.config

import android.content.Context
import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class PlayerConfigImpl__Factory : Factory<com.obnomex.feature.player.data.config.PlayerConfigImpl> {
    override fun createInstance(scope: Scope): com.obnomex.feature.player.data.config.PlayerConfigImpl {
      val targetScope = getTargetScope(scope)
      // Both lookups cast the resolved object, so a binding of the wrong type fails here with
      // ClassCastException.
      val param1 = targetScope.getInstance(android.content.Context::class.java) as Context
      val param2 = targetScope.getInstance(com.obnomex.component.config.domain.Config::class.java) as Config
      return com.obnomex.feature.player.data.config.PlayerConfigImpl(
        param1, 
        param2
      )
    }
    /**
     * Returns the scope unchanged, and with every flag below false no scoping or retention is
     * requested for the created object.
     */
    override fun getTargetScope(scope: Scope) = scope
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasProvidesReleasableAnnotation() = false
  }
