/*
 * Toothpick factory that builds EditAccountInformationFormRepository from the form factory and the
 * LoadFormValueFieldsUseCase found in the given scope.
 */
package com.obnomex.feature.accountmanagement.data.editaccountinformation

import com.obnomex.feature.form.domain.usecase.LoadFormValueFieldsUseCase
import com.obnomex.feature.accountmanagement.data.editaccountinformation.EditAccountInformationFormFactory
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class EditAccountInformationFormRepository__Factory : Factory<EditAccountInformationFormRepository> {

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * The scope passed in is used unchanged, and with all annotation flags false the repository is
   * unscoped, so each createInstance call returns a new one.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): EditAccountInformationFormRepository {
    val targetScope = getTargetScope(scope)
    
    // Lookups follow the constructor's parameter order and the results are passed positionally, so
    // the constructor and this method must change together.
    val param1: EditAccountInformationFormFactory
    	= targetScope.getInstance(EditAccountInformationFormFactory::class.java)
    val param2: LoadFormValueFieldsUseCase
    	= targetScope.getInstance(LoadFormValueFieldsUseCase::class.java)
    return EditAccountInformationFormRepository(param1, param2)
  }
}
