/*
 * Lets Toothpick construct ParentalCodePromptViewModel by resolving its four constructor
 * dependencies from the scope passed in and passing them positionally. Every flag reports false,
 * so the binding is neither a singleton nor releasable and is not tied to a scope annotation.
 */
package com.obnomex.feature.parentalcontrol.presentation

import com.obnomex.feature.parentalcontrol.domain.usecase.CheckParentalCodeUseCase
import com.obnomex.feature.parentalcontrol.domain.usecase.ParentalCodeLockAudioUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for [com.obnomex.feature.parentalcontrol.presentation.ParentalCodePromptViewModel].
 */
public class ParentalCodePromptViewModel__Factory : Factory<com.obnomex.feature.parentalcontrol.presentation.ParentalCodePromptViewModel> {
  public override fun createInstance(scope: Scope): com.obnomex.feature.parentalcontrol.presentation.ParentalCodePromptViewModel {
    // getTargetScope returns its argument, so all four lookups go to the requesting scope and its
    // parents.
    val targetScope = getTargetScope(scope)
    val p0 = targetScope.getInstance(CheckParentalCodeUseCase::class.java) as CheckParentalCodeUseCase
    val p1 = targetScope.getInstance(ParentalCodeLockAudioUseCase::class.java) as ParentalCodeLockAudioUseCase
    val p2 = targetScope.getInstance(DefaultParentalControlConfiguration::class.java) as DefaultParentalControlConfiguration
    val p3 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    // p0 to p3 must follow the constructor's parameter order, since the arguments are positional.
    return com.obnomex.feature.parentalcontrol.presentation.ParentalCodePromptViewModel(p0, p1, p2, p3)
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false
}
