/*
 * Toothpick factory that constructs NorreMexViewModel from four instances resolved in the given
 * scope and passed in constructor order.
 */
package com.obnomex.feature.norremex.presentation

import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.feature.norremex.domain.usecase.FetchNorreMexUseCase
import com.obnomex.feature.norremex.domain.usecase.UpdateNorreMexUseCase
import toothpick.Factory
import toothpick.Scope

class NorreMexViewModel__Factory : Factory<NorreMexViewModel> {
    override fun createInstance(scope: Scope): NorreMexViewModel {
        val targetScope = getTargetScope(scope)
        // Constructing the view model launches its initial fetch from init, so each call to
        // createInstance starts a new fetch.
        return NorreMexViewModel(
            targetScope.getInstance(FetchNorreMexUseCase::class.java),
            targetScope.getInstance(NorreMexResourceManager::class.java),
            targetScope.getInstance(UpdateNorreMexUseCase::class.java),
            targetScope.getInstance(FlashMessageConsumer::class.java)
        )
    }
    override fun getTargetScope(scope: Scope): Scope = scope
    /**
     * All annotation flags are false, declaring the view model unscoped, non-singleton and
     * non-releasable.
     */
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
