/*
 * Toothpick factory that builds ProfileValidationViewModel. createInstance resolves the five
 * constructor dependencies from the scope and passes them to the injected constructor. Every
 * annotation query returns false, so the injector treats the class as having no scope, singleton
 * or releasable annotation.
 */
package com.obnomex.feature.profile.presentation.profilevalidation

import com.obnomex.feature.profile.domain.edit.usecase.AddProfileUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.component.navigation.data.NavigationContextConsumer
import com.obnomex.feature.profile.domain.ProfileTaggingPlan
import toothpick.Factory
import toothpick.Scope

class ProfileValidationViewModel__Factory : Factory<ProfileValidationViewModel> {
    override fun hasReleasableAnnotation(): Boolean {
        return false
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
    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
    /**
     * Builds a new view model on each call; this factory caches nothing.
     */
    override fun createInstance(scope: Scope): ProfileValidationViewModel {
        var targetScope = scope
        // getTargetScope returns the scope unchanged, so each dependency is looked up in the scope
        // passed in.
        targetScope = getTargetScope(targetScope)
        val navigationContextConsumer = targetScope.getInstance(NavigationContextConsumer::class.java) as NavigationContextConsumer
        val apuc = targetScope.getInstance(AddProfileUseCase::class.java) as AddProfileUseCase
        val taggingPlan = targetScope.getInstance(ProfileTaggingPlan::class.java) as ProfileTaggingPlan
        val flashMessageConsumer = targetScope.getInstance(FlashMessageConsumer::class.java) as FlashMessageConsumer
        val dispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
        // The argument order must match the constructor: navigation consumer, use case, tagging
        // plan, flash consumer, dispatcher provider.
        return ProfileValidationViewModel(navigationContextConsumer, apuc, taggingPlan, flashMessageConsumer, dispatcherProvider)
    }
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
