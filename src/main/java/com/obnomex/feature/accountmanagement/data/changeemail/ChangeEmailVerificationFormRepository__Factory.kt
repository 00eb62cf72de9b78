/*
 * Toothpick factory that creates a new ChangeEmailVerificationFormRepository on each
 * createInstance call. It pulls Context, the verification form factory, UserSupplier,
 * EmailVerificationRepository and the form resource provider from the given scope.
 */
package com.obnomex.feature.accountmanagement.data.changeemail

import com.obnomex.component.account.domain.changeemail.EmailVerificationRepository
import android.content.Context
import changeemail.ChangeEmailVerificationFormFactory
import formresource.FormResourceContract as FormResourceProvider
import toothpick.Factory
import toothpick.Scope
import com.obnomex.utils.user.store.UserSupplier

internal class ChangeEmailVerificationFormRepository__Factory : Factory<ChangeEmailVerificationFormRepository> {
  public override fun createInstance(scope: Scope): ChangeEmailVerificationFormRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java) as Context
    val param2 = targetScope.getInstance(ChangeEmailVerificationFormFactory::class.java) as ChangeEmailVerificationFormFactory
    val param3 = targetScope.getInstance(UserSupplier::class.java) as UserSupplier
    // Only the interface is requested, but the repository later casts it to
    // GigyaEmailVerificationRepository, so the scope's binding has to be that type.
    val param4 = targetScope.getInstance(EmailVerificationRepository::class.java) as EmailVerificationRepository
    // FormResourceProvider is an import alias of FormResourceContract, so this looks up the
    // FormResourceContract binding.
    val param5 = targetScope.getInstance(FormResourceProvider::class.java) as FormResourceProvider
    return ChangeEmailVerificationFormRepository(
      context = param1,
      changeEmailVerificationFormFactory = param2,
      userSupplier = param3,
      emailVerificationRepository = param4,
      formResourceProvider = param5
    )
  }

  /**
   * All annotation flags are false, so the factory reports no scope, singleton or releasable
   * annotation.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasSingletonAnnotation(): Boolean = false
}
