/*
 * Creates SplashFragment for Toothpick in two steps: a plain constructor call, then field
 * injection from the target scope.
 */
package com.obnomex.shared.tv.feature.splash

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class SplashFragment__Factory : Factory<SplashFragment> {
    /**
     * One member injector is built with the factory and reused for every fragment it creates.
     */
    private val memberInjector: MemberInjector<SplashFragment> = SplashFragment__MemberInjector()

    override fun createInstance(scope: Scope): SplashFragment {
      val scope = getTargetScope(scope)
      val splashFragment = SplashFragment()
      // Fields are filled before the fragment is returned, so callers get it with its lateinit
      // fields already set.
      memberInjector.inject(splashFragment, scope)
      return splashFragment
    }

    override fun getTargetScope(scope: Scope): Scope {
      return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
      return false
    }

    override fun hasScopeAnnotation(): Boolean {
      return false
    }

    override fun hasSingletonAnnotation(): Boolean {
      return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
      return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
      return false
    }
}
