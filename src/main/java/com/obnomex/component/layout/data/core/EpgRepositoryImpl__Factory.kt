package com.obnomex.component.layout.data.core

import com.obnomex.component.layout.data.core.remote.LayoutRemoteDataSource
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory that creates EpgRepositoryImpl as a root-scope singleton. It looks up its
 * LayoutRemoteDataSource from that same root scope.
 */
public class EpgRepositoryImpl__Factory : Factory<EpgRepositoryImpl> {
  public override fun getTargetScope(scope: Scope): Scope = scope.getRootScope()

  public override fun hasReleasableAnnotation(): Boolean = false

  /**
   * The data source must be bound in the root scope. A binding of another type makes the cast fail
   * at runtime.
   */
  public override fun createInstance(scope: Scope): EpgRepositoryImpl = EpgRepositoryImpl(
      remoteDataSource = getTargetScope(scope).getInstance(LayoutRemoteDataSource::class.java) as LayoutRemoteDataSource
      )

  public override fun hasScopeAnnotation(): Boolean = true

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = true
}
