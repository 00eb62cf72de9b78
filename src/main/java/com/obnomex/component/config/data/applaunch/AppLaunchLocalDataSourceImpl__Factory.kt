/*
 * Toothpick factory for AppLaunchLocalDataSourceImpl that takes the Context from the root scope.
 * Its flags mark the class as a scoped singleton that is not releasable, so one instance is kept
 * at the root.
 */
package com.obnomex.component.config.data.applaunch

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AppLaunchLocalDataSourceImpl__Factory : Factory<AppLaunchLocalDataSourceImpl> {

      override fun createInstance(scope: Scope): AppLaunchLocalDataSourceImpl {
        // The Context is the only dependency and is resolved from the root scope, not from the
        // scope that was passed in.
        val context = getTargetScope(scope).getInstance(Context::class.java) as Context
        return AppLaunchLocalDataSourceImpl(context)
      }

      override fun getTargetScope(scope: Scope): Scope {
        return scope.getRootScope()
      }

      override fun hasReleasableAnnotation(): Boolean {
          return false
      }

      override fun hasScopeAnnotation(): Boolean {
          return true
      }

      override fun hasProvidesSingletonAnnotation(): Boolean {
          return false
      }

      override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
      }

      override fun hasSingletonAnnotation(): Boolean {
          return true
      }

}
