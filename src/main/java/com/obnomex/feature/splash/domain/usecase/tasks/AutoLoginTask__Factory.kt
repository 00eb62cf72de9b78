/*
 * Creates AutoLoginTask for Toothpick by resolving the connector, the account tracker and the
 * stack-trace tracker from the given scope.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import analytics.account.AccountTracker
import app.network.Connector as AuthenticationRepository
import com.obnomex.utils.logging.StackTraceTaggingPlan
import toothpick.Factory
import toothpick.Scope

class AutoLoginTask__Factory : Factory<AutoLoginTask> {
    override fun createInstance(scope: Scope): AutoLoginTask {
        val targetScope = getTargetScope(scope)
        // AuthenticationRepository is an import alias for app.network.Connector, so the lookup key
        // here is the Connector class.
        return AutoLoginTask(authenticationRepository = targetScope.getInstance(AuthenticationRepository::class.java) as AuthenticationRepository,
     accountTaggingPlan = targetScope.getInstance(AccountTracker::class.java) as AccountTracker,
     stackTraceTaskTaggingPlan = targetScope.getInstance(StackTraceTaggingPlan::class.java) as StackTraceTaggingPlan)
    }

    /**
     * Resolution stays in the scope that was passed in.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * With all annotation flags false, each request yields a fresh task that the injector does not
     * keep.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
