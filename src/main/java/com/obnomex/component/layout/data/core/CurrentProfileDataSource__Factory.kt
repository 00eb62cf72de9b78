package com.obnomex.component.layout.data.core

import android.content.Context
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory that builds CurrentProfileDataSource as a root-scope singleton. It takes the
 * Context and the DispatcherProvider from the root scope and passes them to the constructor.
 */
public class CurrentProfileDataSource__Factory : Factory<CurrentProfileDataSource> {
  public override fun getTargetScope(scope: Scope): Scope = scope.getRootScope()

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): CurrentProfileDataSource {
    // Dependencies are resolved from the root scope rather than the requesting one, so both must
    // be bound there. The casts fail at runtime if a binding yields another type.
    val targetScope = getTargetScope(scope)
    return CurrentProfileDataSource(
        context = targetScope.getInstance(Context::class.java) as Context,
        dispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
        )
  }

  public override fun hasScopeAnnotation(): Boolean = true

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = true
}
