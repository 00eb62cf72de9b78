/*
 * Toothpick factory that builds an OfferConfigsProvider by taking a Context, a BundleRepository
 * and a DispatcherProvider from the given scope, in constructor order. Every has* flag returns
 * false and the target scope is the caller's own, so each createInstance call constructs a new
 * provider rather than reusing one.
 */
package com.obnomex.feature.premium.data.offer.api

import android.content.Context
import com.obnomex.component.bundle.repository.BundleRepository
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class OfferConfigsProvider__Factory : Factory<OfferConfigsProvider> {
public override fun createInstance(scope: Scope): OfferConfigsProvider {
    val targetScope = getTargetScope(scope)
    // These lookups pass no qualifier name, so the scope needs a plain binding for each type for
    // the casts to hold.
    val param1 = targetScope.getInstance(Context::class.java) as Context
    val param2 = targetScope.getInstance(BundleRepository::class.java) as BundleRepository
    val param3 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    return OfferConfigsProvider(param1, param2, param3)
  }

public override fun hasReleasableAnnotation(): Boolean = false

public override fun hasProvidesReleasableAnnotation(): Boolean = false

public override fun hasScopeAnnotation(): Boolean = false

public override fun hasSingletonAnnotation(): Boolean = false

public override fun hasProvidesSingletonAnnotation(): Boolean = false

public override fun getTargetScope(scope: Scope): Scope = scope
}
