/*
 * Toothpick factory that builds a FormByFlowNameRepositoryImpl from four form factories resolved
 * from the given scope. Each annotation check returns false, so the repository gets no scope,
 * singleton or releasable marking.
 */
package com.obnomex.shared.common.feature.fields.data.repository

import com.obnomex.feature.accountmanagement.data.editaccountinformation.EditAccountInformationFormFactory
import com.obnomex.feature.authentication.domain.register.RegistrationFormFactory
import com.obnomex.feature.communication.domain.CommunicationsFormFactory
import com.obnomex.feature.premium.domain.form.OffersFooterFormFactory
import toothpick.Factory
import toothpick.Scope

class FormByFlowNameRepositoryImpl__Factory : Factory<FormByFlowNameRepositoryImpl> {

  override fun createInstance(scope: Scope): FormByFlowNameRepositoryImpl {
    val scope = getTargetScope(scope)
    // All four factory types must be bound in the scope, or creation fails. The edit-account and
    // offers-footer factories are still looked up and passed in, even though the repository keeps
    // only the registration and communication factories.
    val parentImpl0 = scope.getInstance(RegistrationFormFactory::class.java) as RegistrationFormFactory
    val parentImpl1 = scope.getInstance(EditAccountInformationFormFactory::class.java) as EditAccountInformationFormFactory
    val parentImpl2 = scope.getInstance(CommunicationsFormFactory::class.java) as CommunicationsFormFactory
    val parentImpl3 = scope.getInstance(OffersFooterFormFactory::class.java) as OffersFooterFormFactory
    // Arguments go in constructor order: registration, edit account information, communications,
    // then offers footer.
    return FormByFlowNameRepositoryImpl(parentImpl0, parentImpl1, parentImpl2, parentImpl3)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
