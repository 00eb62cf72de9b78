/*
 * Creates ImageSizeCheckInterceptor instances for a Toothpick scope. createInstance resolves the
 * StackTraceTaggingPlan it needs from the scope it receives. All annotation queries answer false,
 * so the factory declares no scope, singleton or releasable handling, and getTargetScope returns
 * the incoming scope as is.
 */
package com.obnomex.component.image.interceptor

import com.obnomex.utils.logging.StackTraceTaggingPlan
import toothpick.Factory
import toothpick.Scope

class ImageSizeCheckInterceptor__Factory : Factory<ImageSizeCheckInterceptor> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): ImageSizeCheckInterceptor {
        val imageSizeCheckInterceptor: ImageSizeCheckInterceptor
        val currentScope = getTargetScope(scope)
        // The cast with as throws a ClassCastException if the scope binds an object of another
        // type.
        imageSizeCheckInterceptor = ImageSizeCheckInterceptor(
                stackTraceTaggingPlan = currentScope.getInstance(StackTraceTaggingPlan::class.java) as StackTraceTaggingPlan
        )

        return imageSizeCheckInterceptor
    }

}
