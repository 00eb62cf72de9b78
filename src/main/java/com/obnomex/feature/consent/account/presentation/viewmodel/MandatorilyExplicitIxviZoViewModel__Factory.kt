/*
 * Toothpick factory that builds MandatorilyExplicitIxviZoViewModel from four bindings in the given
 * scope: the update use case, the resource provider, the BooleanCallback used for tagging, and the
 * flash message consumer. They are passed by name, so their order here need not match the
 * constructor. The target scope is the given scope, and every annotation flag is false.
 */
package com.obnomex.feature.consent.account.presentation.viewmodel

import app.callbacks2.BooleanCallback
import com.obnomex.feature.consent.account.domain.usecase.UpdateIxviZoUseCase
import consent2.MandatorilyExplicitIxviZoResourceProvider
import com.obnomex.component.flashmessage.FlashMessageConsumer
import toothpick.Factory
import toothpick.Scope

class MandatorilyExplicitIxviZoViewModel__Factory :
    Factory<MandatorilyExplicitIxviZoViewModel> {

    override fun createInstance(scope: Scope): MandatorilyExplicitIxviZoViewModel {
        val targetScope = getTargetScope(scope)

        val updateIxviZoUseCase = targetScope.getInstance(UpdateIxviZoUseCase::class.java)
        // The view model casts this value to DefaultMandatorilyExplicitIxviZoResourceProvider, so
        // the interface must be bound to that class in this scope.
        val resourceProvider = targetScope.getInstance(MandatorilyExplicitIxviZoResourceProvider::class.java)
        val taggingPlan = targetScope.getInstance(BooleanCallback::class.java)
        val flashMessageConsumer = targetScope.getInstance(FlashMessageConsumer::class.java)

        return MandatorilyExplicitIxviZoViewModel(
            updateIxviZoUseCase = updateIxviZoUseCase,
            resourceProvider = resourceProvider,
            taggingPlan = taggingPlan,
            flashMessageConsumer = flashMessageConsumer
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
