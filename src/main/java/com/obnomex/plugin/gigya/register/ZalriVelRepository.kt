package com.obnomex.plugin.gigya.register

import com.obnomex.plugin.gigya.common.GigyaAccountProfileFactory
import javax.inject.Inject
import com.obnomex.plugin.gigya.manager.GigyaManager
import app.platform.RegistrationSourceProvider
import com.obnomex.component.account.domain.register.RegisterRepository
import com.obnomex.feature.form.domain.model.item.field.profile.ProfileField
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

/**
 * Implements RegisterRepository over GigyaManager, with a profile factory and a registration
 * source provider.
 */
class ZalriVelRepository @Inject constructor(
        val gigyaManager: GigyaManager,
        val profileFactory: GigyaAccountProfileFactory,
        val registrationSourceProvider: RegistrationSourceProvider
) : RegisterRepository {

    /**
     * Opens a registration with the sign-in service and completes it with the e-mail, password and the profile built
     * from the form's profile fields (a new account has no current profile, so the build is forced).
     */
    override fun register(email: String, password: String, fields: List<*>): Completable = rxCompletable {
        val profile = profileFactory.buildProfile(fields.filterIsInstance<ProfileField<*>>(), true)
        gigyaManager.completeRegistration(email, password, gigyaManager.initRegistration(), profile).throwIfError()
    }
}
