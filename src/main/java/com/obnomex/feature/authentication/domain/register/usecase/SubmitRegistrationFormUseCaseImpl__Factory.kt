/*
 * Builds SubmitRegistrationFormUseCaseImpl for Toothpick by resolving its four collaborators from
 * the scope passed in. Every flag is false, so the class is unscoped and a new instance is made on
 * each request.
 */
package com.obnomex.feature.authentication.domain.register.usecase

import analytics.account.AccountTracker
import app.user.state.UserSessionState
import form.domain.usecase.ListMapper as SubmitLoginFormUseCase
import toothpick.Factory
import toothpick.Scope

class SubmitRegistrationFormUseCaseImpl__Factory : Factory<SubmitRegistrationFormUseCaseImpl> {

  @Suppress("ReplaceSingleLineLet", "RedundantVisibilityModifier")
  override fun createInstance(scope: Scope): SubmitRegistrationFormUseCaseImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(RegisterUseCase::class.java) as RegisterUseCase
    // The login collaborator is looked up under the ListMapper class, because
    // SubmitLoginFormUseCase is only an import alias for that type. A ListMapper binding must
    // therefore exist in the scope.
    val param2 = targetScope.getInstance(SubmitLoginFormUseCase::class.java) as SubmitLoginFormUseCase
    val param3 = targetScope.getInstance(AccountTracker::class.java) as AccountTracker
    val param4 = targetScope.getInstance(UserSessionState::class.java) as UserSessionState
    return SubmitRegistrationFormUseCaseImpl(param1, param2, param3, param4)
  }


  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasScopeAnnotation() = false


}
