/*
 * Toothpick factory that builds CommunicationsFormRepositoryImpl from the form factory and the use
 * case found in the given scope. Every annotation flag is false, so no scoping or singleton
 * caching is requested and each createInstance call builds a new repository.
 */
package com.obnomex.feature.communication.data

import com.obnomex.feature.communication.domain.CommunicationsFormFactory
import com.obnomex.feature.form.domain.usecase.LoadFormValueFieldsUseCase
import toothpick.Factory
import toothpick.Scope

class CommunicationsFormRepositoryImpl__Factory :
    Factory<CommunicationsFormRepositoryImpl> {
    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): CommunicationsFormRepositoryImpl {
        val target = getTargetScope(scope)
        return CommunicationsFormRepositoryImpl(target.getInstance(CommunicationsFormFactory::class.java),
                target.getInstance(LoadFormValueFieldsUseCase::class.java))
    }

    /**
     * Lookups resolve in the scope passed in, unchanged.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}
