/*
 * Toothpick factory that builds SixPlayFormModule.SixPlayDateOfBirthValidatorProvider.
 * createInstance looks up a Context, a RegisterStringProvider and a TimeRepository in the target
 * scope and passes them to the constructor in that order. The target scope is the scope it is
 * given, and every annotation flag returns false.
 */
package fr.m6.m6replay.sixplay.common.inject

import provider.RegisterStringProvider
import com.obnomex.component.time.api.TimeRepository
import android.content.Context
import toothpick.Factory
import toothpick.Scope

internal class `SixPlayFormModule$SixPlayDateOfBirthValidatorProvider__Factory` : Factory<SixPlayFormModule.SixPlayDateOfBirthValidatorProvider> {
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

    override fun createInstance(scope: Scope): SixPlayFormModule.SixPlayDateOfBirthValidatorProvider {
        val targetScope = getTargetScope(scope)
        // Each lookup is cast to its type, so the scope must have a binding for Context,
        // RegisterStringProvider and TimeRepository.
        val param1 = targetScope.getInstance(Context::class.java) as Context
        val param2 = targetScope.getInstance(RegisterStringProvider::class.java) as RegisterStringProvider
        val param3 = targetScope.getInstance(TimeRepository::class.java) as TimeRepository
        return SixPlayFormModule.SixPlayDateOfBirthValidatorProvider(
            param1,
            param2,
            param3
        )
    }
}
