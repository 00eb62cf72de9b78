/*
 * Toothpick factory that builds FirebaseTaggingPlan with its no-argument constructor, so no
 * dependency is looked up in the scope.
 */
package com.obnomex.plugin.google.firebase

import toothpick.Factory
import toothpick.Scope

class FirebaseTaggingPlan__Factory : Factory<FirebaseTaggingPlan> {
  /**
   * Every call constructs a fresh object, because this factory keeps no instance between calls.
   */
  override fun createInstance(scope: Scope): FirebaseTaggingPlan {
    return FirebaseTaggingPlan()
  }

  /**
   * The scope is returned unchanged, because the class is tied to no scope of its own.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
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
}
