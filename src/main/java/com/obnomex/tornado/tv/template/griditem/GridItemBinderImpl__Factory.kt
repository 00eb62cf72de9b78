/*
 * A Toothpick factory that builds a new GridItemBinderImpl on each request, resolving its two
 * dependencies from the scope it is given. Every annotation check returns false, so no scoping or
 * singleton caching is declared.
 */
package com.obnomex.tornado.tv.template.griditem

import com.obnomex.tornado.tv.drawable.FocusableIconsProvider
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class GridItemBinderImpl__Factory : Factory<GridItemBinderImpl> {
    override fun hasScopeAnnotation(): Boolean {
      return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
      return false
    }

    override fun hasSingletonAnnotation(): Boolean {
      return false
    }

    override fun hasReleasableAnnotation(): Boolean {
      return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
      return false
    }

    /**
     * Looks up both constructor arguments, in constructor order, in the target scope, which here
     * is the calling scope itself.
     */
    override fun createInstance(scope: Scope): GridItemBinderImpl {
      val targetScope = getTargetScope(scope)
      val param1 = targetScope.getInstance(FocusableIconsProvider::class.java) as FocusableIconsProvider
      val param2 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
      return GridItemBinderImpl(param1, param2)
    }

    override fun getTargetScope(scope: Scope): Scope {
      return scope
    }
  }
