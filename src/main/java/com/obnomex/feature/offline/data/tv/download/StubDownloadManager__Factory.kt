/*
 * Toothpick factory for StubDownloadManager. It resolves nothing from the scope. Every annotation
 * check returns false, so each request builds a new stub in the requesting scope.
 */
package com.obnomex.feature.offline.data.tv.download

import toothpick.Factory
import toothpick.Scope

class StubDownloadManager__Factory : Factory<StubDownloadManager> {
  override fun createInstance(scope: Scope): StubDownloadManager {
    return StubDownloadManager() 
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

}
