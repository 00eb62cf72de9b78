/*
 * A Toothpick factory that takes a Context from the scope it is given (getTargetScope returns that
 * scope unchanged) and wraps it. Every annotation flag is false, so Toothpick treats it as
 * unscoped and makes a new instance for each request.
 */
package app.geoloc

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AndroidGeolocErrorResourceManager__Factory : Factory<AndroidGeolocErrorResourceManager> {
  override fun createInstance(scope: Scope): AndroidGeolocErrorResourceManager {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return AndroidGeolocErrorResourceManager(param1)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
