/*
 * Toothpick factory for SixPlayRegisterLegalResourceProvider. createInstance fetches a Context
 * from the scope it is given and passes it to the constructor. Every annotation flag returns
 * false, and the target scope is the incoming scope unchanged.
 */
package fr.m6.m6replay.sixplay.feature.register

import android.content.Context
import toothpick.Factory
import toothpick.Scope

internal class SixPlayRegisterLegalResourceProvider__Factory : Factory<SixPlayRegisterLegalResourceProvider> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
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

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): SixPlayRegisterLegalResourceProvider {
        val targetScope = getTargetScope(scope)
        // The cast assumes the scope has a Context binding; nothing else is resolved.
        val param1 = targetScope.getInstance(Context::class.java) as Context
        return SixPlayRegisterLegalResourceProvider(
            param1
        )
    }
}
