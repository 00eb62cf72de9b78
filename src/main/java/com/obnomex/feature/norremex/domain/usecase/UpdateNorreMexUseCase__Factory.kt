/*
 * Toothpick factory that builds an UpdateNorreMexUseCase, resolving its repository, layout
 * invalidation time reporter and user supplier from the given scope.
 */
package com.obnomex.feature.norremex.domain.usecase

import app.time.LayoutInvalidationTimeReporter
import com.obnomex.feature.norremex.domain.NorreMexRepository
import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

class UpdateNorreMexUseCase__Factory : Factory<UpdateNorreMexUseCase> {
    override fun createInstance(scope: Scope): UpdateNorreMexUseCase {
        val targetScope = getTargetScope(scope)
        // Arguments are resolved in constructor order; adding or reordering a constructor
        // parameter needs a matching change here.
        return UpdateNorreMexUseCase(
            targetScope.getInstance(NorreMexRepository::class.java),
            targetScope.getInstance(LayoutInvalidationTimeReporter::class.java),
            targetScope.getInstance(UserSupplier::class.java)
        )
    }
    override fun getTargetScope(scope: Scope): Scope = scope
    /**
     * With every annotation flag false, the factory declares no scope, singleton or releasable
     * behaviour.
     */
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
