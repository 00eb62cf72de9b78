/*
 * Builds EmailValidationViewModel for the Toothpick injector by looking up each of its six
 * constructor dependencies by type in the target scope, which is the passed scope itself. Every
 * annotation query returns false, so the injector applies no scoping, singleton or releasable
 * handling to the instances it creates.
 */
package com.obnomex.feature.authentication.presentation.emailvalidation

import account.AccountRepository
import account.AccountSupplier
import app.account.emailvalidation.EmailValidationResourcesProvider
import app.account.emailvalidation.EmailValidationView
import com.obnomex.component.account.domain.register.RegisterVerificationCodeRepository
import toothpick.Factory
import toothpick.Scope
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase

class EmailValidationViewModel__Factory : Factory<EmailValidationViewModel> {
  public override fun createInstance(scope: Scope): EmailValidationViewModel {
    // The target scope is fetched once and reused for all six lookups.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(AccountSupplier::class.java) as AccountSupplier
    val param2 = targetScope.getInstance(RegisterVerificationCodeRepository::class.java) as RegisterVerificationCodeRepository
    val param3 = targetScope.getInstance(AccountRepository::class.java) as AccountRepository
    val param4 = targetScope.getInstance(EmailValidationResourcesProvider::class.java) as EmailValidationResourcesProvider
    val param5 = targetScope.getInstance(GetAccountNextStepUseCase::class.java) as GetAccountNextStepUseCase
    val param6 = targetScope.getInstance(EmailValidationView::class.java) as EmailValidationView
    // The arguments follow the constructor's declared order, so a change to those parameters needs
    // the same change to the lookups and this call.
    return EmailValidationViewModel(param1, param2, param3, param4, param5, param6)
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false
}
