/*
 * Builds RegisterUseCase for the Toothpick dependency injector. createInstance resolves each of
 * the eight collaborators from the scope it is given and passes them to the constructor. The flag
 * methods all report false, so Toothpick binds the class to no scope and makes a new instance each
 * time one is requested rather than reusing one.
 */
package com.obnomex.feature.authentication.domain.register.usecase

import com.obnomex.component.account.domain.exception.ThrowableMapper
import com.obnomex.component.account.domain.register.RegisterRepository
import com.obnomex.component.account.domain.register.RegisterVerificationCodeRepository
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.authentication.domain.common.analytics.ProfileFieldsTaggingPlan
import com.obnomex.feature.authentication.domain.common.mapper.AccountMapper
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.IsEmailValidationEntryPointSupportedUseCase
import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import toothpick.Factory
import toothpick.Scope

class RegisterUseCase__Factory : Factory<RegisterUseCase> {

  @Suppress("ReplaceSingleLineLet", "RedundantVisibilityModifier")
  override fun createInstance(scope: Scope): RegisterUseCase {
    // getTargetScope returns the scope unchanged, so every dependency is looked up in the caller's
    // scope and its parents.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(RegisterRepository::class.java) as RegisterRepository
    val param2 = targetScope.getInstance(RegisterVerificationCodeRepository::class.java) as RegisterVerificationCodeRepository
    val param3 = targetScope.getInstance(IsEmailValidationEntryPointSupportedUseCase::class.java) as IsEmailValidationEntryPointSupportedUseCase
    val param4 = targetScope.getInstance(Config::class.java) as Config
    val param5 = targetScope.getInstance(SaveFieldsUseCase::class.java) as SaveFieldsUseCase
    val param6 = targetScope.getInstance(ProfileFieldsTaggingPlan::class.java) as ProfileFieldsTaggingPlan
    val param7 = targetScope.getInstance(ThrowableMapper::class.java) as ThrowableMapper
    val param8 = targetScope.getInstance(AccountMapper::class.java) as AccountMapper
    // The arguments must stay in the constructor's declaration order. The eight types all differ,
    // so a reordering would fail to compile rather than silently pass the wrong object.
    return RegisterUseCase(param1, param2, param3, param4, param5, param6, param7, param8)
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
