/*
 * Toothpick factory for DefaultSubmitDeleteAccountFormUseCase that resolves its four collaborators
 * from the given scope and passes them to the constructor.
 */
package com.obnomex.feature.accountmanagement.data.deleteaccount.form

import analytics.account.AccountTracker as TaggingPlan
import authentication.LogoutUserUseCase
import deleteaccount.DeleteAccountResourceProvider
import toothpick.Factory
import toothpick.Scope
import user.UserAccountRepository

@Suppress("ClassName")
internal class DefaultSubmitDeleteAccountFormUseCase__Factory : Factory<DefaultSubmitDeleteAccountFormUseCase> {

  /**
   * Every annotation flag returns false and getTargetScope returns its argument, so the use case
   * is unscoped and a new one is built per request.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): DefaultSubmitDeleteAccountFormUseCase {
    val targetScope = getTargetScope(scope)
    
    val param1: UserAccountRepository
    	= targetScope.getInstance(UserAccountRepository::class.java)
    val param2: LogoutUserUseCase
    	= targetScope.getInstance(LogoutUserUseCase::class.java)
    val param3: DeleteAccountResourceProvider
    	= targetScope.getInstance(DeleteAccountResourceProvider::class.java)
    // TaggingPlan is the import alias of AccountTracker, so this lookup asks the scope for an
    // AccountTracker.
    val param4: TaggingPlan
    	= targetScope.getInstance(TaggingPlan::class.java)
    return DefaultSubmitDeleteAccountFormUseCase(param1, param2, param3, param4)
  }
}
