/*
 * Lets Toothpick create SixPlayTvFormFactory. createInstance resolves each constructor dependency
 * from the target scope and then calls the constructor. The flag methods report that the class
 * carries no scope, singleton or releasable annotation.
 */
package fr.m6.m6replay.sixplay.common.feature.form.data

import com.obnomex.feature.authentication.domain.login.LoginResourceProvider
import com.obnomex.feature.communication.presentation.CommunicationsResourceProvider
import android.content.Context
import com.obnomex.feature.authentication.domain.common.CombineProfileFieldsHelper
import com.obnomex.feature.form.data.provider.GenderEnumResourceProvider
import form.CompleteAccountResourcesProvider
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import form.domain.validator.EmailValidator
import form.domain.validator.PasswordValidator
import form.domain.validator.DateOfBirthValidator
import com.obnomex.feature.form.data.AccountResourceProvider
import formdata.FormStorageInfo
import newsletter.NewsletterResourceProvider
import auth.register.RegisterLegalResourceProvider
import auth.register.RegisterResourceProvider
import toothpick.Factory
import toothpick.Scope

class SixPlayTvFormFactory__Factory : Factory<SixPlayTvFormFactory> {
    override
    /**
     * Each of the fifteen getInstance calls matches a constructor parameter by position. Adding,
     * removing or reordering a constructor parameter therefore needs the same change here, or the
     * wrong dependency lands in a slot.
     */
    fun createInstance(scope: Scope): SixPlayTvFormFactory {
        val scope = getTargetScope(scope)
        return SixPlayTvFormFactory(
            scope.getInstance(Context::class.java),
            scope.getInstance(DeepLinkCreator::class.java),
            scope.getInstance(CommunicationsResourceProvider::class.java),
            scope.getInstance(NewsletterResourceProvider::class.java),
            scope.getInstance(EmailValidator::class.java),
            scope.getInstance(PasswordValidator::class.java),
            scope.getInstance(DateOfBirthValidator::class.java),
            scope.getInstance(FormStorageInfo::class.java),
            scope.getInstance(LoginResourceProvider::class.java),
            scope.getInstance(RegisterLegalResourceProvider::class.java),
            scope.getInstance(RegisterResourceProvider::class.java),
            scope.getInstance(CompleteAccountResourcesProvider::class.java),
            scope.getInstance(CombineProfileFieldsHelper::class.java),
            scope.getInstance(AccountResourceProvider::class.java),
            scope.getInstance(GenderEnumResourceProvider::class.java))
    }

    /**
     * Returns the scope it is given, so the instance is built from whichever scope asked for it.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * All five flags return false, so nothing in this factory asks Toothpick to bind the instance
     * to a scope, keep it as a singleton or release it.
     */
    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

}
