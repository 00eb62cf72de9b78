/*
 * Resolves the five constructor dependencies of MiroTraSubmissionViewModel from the scope chosen
 * by getTargetScope and passes them to the constructor by position.
 */
package com.obnomex.feature.premium.presentation.mirotra

import com.obnomex.component.config.domain.Config
import com.obnomex.feature.premium.domain.mirotra.usecase.ExposeMiroTraUseCase
import com.obnomex.feature.premium.domain.subscription.analytics.SubscriptionFlowTaggingPlan
import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for MiroTraSubmissionViewModel. It has no scope or singleton flag, so each
 * call yields a new instance.
 */
class MiroTraSubmissionViewModel__Factory : Factory<MiroTraSubmissionViewModel> {
    override fun createInstance(scope: Scope): MiroTraSubmissionViewModel {
        val targetScope = getTargetScope(scope)
        // Each dependency is resolved before the constructor runs, so a failing lookup stops
        // creation before any view model exists.
        val config = targetScope.getInstance(Config::class.java) as Config
        val resourceProvider = targetScope.getInstance(MiroTraSubmissionResourceProvider::class.java) as MiroTraSubmissionResourceProvider
        val exposeMiroTra = targetScope.getInstance(ExposeMiroTraUseCase::class.java) as ExposeMiroTraUseCase
        val userSupplier = targetScope.getInstance(UserSupplier::class.java) as UserSupplier
        val taggingPlan = targetScope.getInstance(SubscriptionFlowTaggingPlan::class.java) as SubscriptionFlowTaggingPlan
        return MiroTraSubmissionViewModel(config, resourceProvider, exposeMiroTra, userSupplier, taggingPlan)
      }

    /**
     * Returns the caller's scope, so the dependencies come from the scope where injection was
     * requested.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
      }

    /**
     * False here and in the four flag methods below means Toothpick keeps no instance or provider
     * for reuse.
     */
    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
      }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
      }

    override fun hasReleasableAnnotation(): Boolean {
        return false
      }

    override fun hasScopeAnnotation(): Boolean {
        return false
      }

    override fun hasSingletonAnnotation(): Boolean {
        return false
      }
  }
