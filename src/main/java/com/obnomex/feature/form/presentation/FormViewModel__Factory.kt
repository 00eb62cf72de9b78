/*
 * Toothpick factory that builds FormViewModel from dependencies found in the injection scope.
 * createInstance resolves each of the thirteen constructor arguments by class from the scope
 * returned by getTargetScope, which is simply the scope passed in. It then hands them to the
 * constructor by position. Every annotation flag reports false, so the binding is declared without
 * scope, singleton or releasable annotations.
 */
package com.obnomex.feature.form.presentation

import com.obnomex.feature.form.domain.usecase.GetFormUseCase
import com.obnomex.component.flashmessage.FlashMessageConsumer
import form.domain.usecase.FieldListMapper
import form.domain.usecase.InputFieldMapper
import form.domain.usecase.LinkAccountUseCase
import form.domain.usecase.ListMapper
import form.domain.usecase.SubmitDeleteAccountFormUseCase
import form.domain.usecase.SubmitEmailVerificationCodeFormUseCase
import form.domain.usecase.SubmitFormValuesUseCase
import form.domain.usecase.SubmitResetPasswordFormUseCase
import form.domain.usecase.SubmitRevokeDeviceFormUseCase
import form.domain.usecase.SubmitUpdateEmailAndResendVerificationCodeFormUseCase
import formresource.FormResourceContract
import toothpick.Factory
import toothpick.Scope

public class FormViewModel__Factory : Factory<FormViewModel> {
  /**
   * Each call constructs a new FormViewModel. param1 to param13 are passed by position, so their
   * order must match the constructor's parameter order exactly.
   */
  override fun createInstance(scope: Scope): FormViewModel {
    val targetScope = getTargetScope(scope)
    val param1 = (targetScope.getInstance(GetFormUseCase::class.java) as GetFormUseCase)
    val param2 = (targetScope.getInstance(SubmitFormValuesUseCase::class.java) as SubmitFormValuesUseCase)
    val param3 = (targetScope.getInstance(FieldListMapper::class.java) as FieldListMapper)
    val param4 = (targetScope.getInstance(ListMapper::class.java) as ListMapper)
    val param5 = (targetScope.getInstance(LinkAccountUseCase::class.java) as LinkAccountUseCase)
    val param6 = (targetScope.getInstance(SubmitResetPasswordFormUseCase::class.java) as SubmitResetPasswordFormUseCase)
    val param7 = (targetScope.getInstance(SubmitEmailVerificationCodeFormUseCase::class.java) as SubmitEmailVerificationCodeFormUseCase)
    val param8 = (targetScope.getInstance(SubmitRevokeDeviceFormUseCase::class.java) as SubmitRevokeDeviceFormUseCase)
    val param9 = (targetScope.getInstance(InputFieldMapper::class.java) as InputFieldMapper)
    val param10 = (targetScope.getInstance(SubmitDeleteAccountFormUseCase::class.java) as SubmitDeleteAccountFormUseCase)
    val param11 = (targetScope.getInstance(SubmitUpdateEmailAndResendVerificationCodeFormUseCase::class.java) as SubmitUpdateEmailAndResendVerificationCodeFormUseCase)
    val param12 = (targetScope.getInstance(FormResourceContract::class.java) as FormResourceContract)
    val param13 = (targetScope.getInstance(FlashMessageConsumer::class.java) as FlashMessageConsumer)
    return FormViewModel(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13)
  }

  /**
   * Resolution happens in the caller's own scope rather than in a parent or annotated scope.
   */
  override fun getTargetScope(scope: Scope) = scope

  /**
   * These five flags tell Toothpick that neither the class nor its provider carries a scope,
   * singleton or releasable annotation; createInstance itself keeps no reference to what it
   * builds.
   */
  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
