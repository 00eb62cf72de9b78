/*
 * Toothpick factory that builds a FetchNorreMexUseCase by resolving its repository and user
 * supplier from the given scope.
 */
package com.obnomex.feature.norremex.domain.usecase

import com.obnomex.feature.norremex.domain.NorreMexRepository
import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

class FetchNorreMexUseCase__Factory : Factory<FetchNorreMexUseCase> {
    override fun createInstance(scope: Scope): FetchNorreMexUseCase {
        val targetScope = getTargetScope(scope)
        return FetchNorreMexUseCase(
            targetScope.getInstance(NorreMexRepository::class.java),
            targetScope.getInstance(UserSupplier::class.java)
        )
    }
    /**
     * Returning the incoming scope unchanged means dependencies resolve from whatever scope the
     * caller passed.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    /**
     * All annotation flags report false: the use case is neither scoped, singleton nor releasable.
     */
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
