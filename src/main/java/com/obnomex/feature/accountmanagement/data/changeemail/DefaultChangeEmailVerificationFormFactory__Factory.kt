/*
 * Toothpick factory that builds a new DefaultChangeEmailVerificationFormFactory on each
 * createInstance call. It resolves the account resource provider, FormStorageInfo, the change
 * e-mail resource provider and AccountTracker from the passed scope.
 */
package com.obnomex.feature.accountmanagement.data.changeemail

import analytics.account.AccountTracker
import changeemail.ChangeEmailResourceProvider
import com.obnomex.feature.form.data.AccountResourceProvider
import formdata.FormStorageInfo
import toothpick.Factory
import toothpick.Scope

internal class DefaultChangeEmailVerificationFormFactory__Factory : Factory<DefaultChangeEmailVerificationFormFactory> {
  public override fun createInstance(scope: Scope): DefaultChangeEmailVerificationFormFactory {
    val targetScope = getTargetScope(scope)
    // create later casts three of these: the account provider to DefaultAccountResourceProvider,
    // the storage info to FormGigyaStorageInfo and the change e-mail provider to
    // DefaultChangeEmailResourceProvider. Each binding must therefore be of those types.
    val param1 = targetScope.getInstance(AccountResourceProvider::class.java) as AccountResourceProvider
    val param2 = targetScope.getInstance(FormStorageInfo::class.java) as FormStorageInfo
    val param3 = targetScope.getInstance(ChangeEmailResourceProvider::class.java) as ChangeEmailResourceProvider
    // The AccountTracker is passed as the taggingPlan parameter.
    val param4 = targetScope.getInstance(AccountTracker::class.java) as AccountTracker
    return DefaultChangeEmailVerificationFormFactory(
      accountResourceProvider = param1,
      storageInfo = param2,
      changeEmailResourceProvider = param3,
      taggingPlan = param4
    )
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasSingletonAnnotation(): Boolean = false
}
