/*
 * Toothpick module that maps the app's account, login, registration, profile, form and storage
 * interfaces to Gigya-backed implementations. Most entries bind an interface to a class as a
 * singleton. GigyaAccountService is produced by the nested GigyaManagerProvider, which receives
 * its seven dependencies through injection and forwards them unchanged. GigyaManager,
 * AccountSupplier and AccountStorageRepository have no implementation class of their own here:
 * each is routed through a ScopedInstanceProvider built from the module's scope and another bound
 * class.
 */
package com.obnomex.plugin.gigya.common.inject

import app.account.storage.AccountStorageRepository
import com.obnomex.component.account.domain.linkaccount.ConflictingLinkAccountRepository
import app.account4.LinkAccountRepository
import app.account4.SocialLinkAccountRepository
import app.auth.gigya.GigyaAccountService
import com.obnomex.plugin.gigya.manager.GigyaManager
import accountprofile.AccountProfileFactory
import app.form5.ProfileProvider
import app.form5.ProfileUpdateRepository
import com.obnomex.plugin.gigya.account.PelvoRiaAccountRepository
import com.obnomex.plugin.gigya.changeemail.GigyaEmailVerificationRepository
import com.obnomex.plugin.gigya.changepassword.GigyaUpdatePasswordRepository
import com.obnomex.plugin.gigya.common.FormGigyaStorageInfo
import com.obnomex.plugin.gigya.common.GigyaAccountMapper
import com.obnomex.plugin.gigya.common.GigyaAccountProfileFactory
import com.obnomex.plugin.gigya.common.GigyaSdkProviderImpl
import com.obnomex.plugin.gigya.linkaccount.GigyaConflictingLinkAccountRepository
import com.obnomex.plugin.gigya.linkaccount.GigyaLinkAccountRepository
import com.obnomex.plugin.gigya.linkaccount.GigyaSocialLinkAccountRepository
import com.obnomex.plugin.gigya.login.GigyaEmailLoginRepository
import com.obnomex.plugin.gigya.login.GigyaSocialLoginRepository
import com.obnomex.plugin.gigya.manager.GigyaAccountParser
import com.obnomex.plugin.gigya.manager.GigyaUserStore
import com.obnomex.plugin.gigya.profile.GigyaUpdateProfileRepository
import com.obnomex.plugin.gigya.profile.ProfileProviderImpl
import com.obnomex.plugin.gigya.register.ZalriVelRepository
import com.obnomex.plugin.gigya.register.ZalriVelVerificationCodeRepository
import com.obnomex.plugin.gigya.repository.EncryptedFileAccountStorageRepository
import com.obnomex.plugin.gigya.resetpassword.GigyaResetPasswordRepository
import com.obnomex.plugin.gigya.util.GigyaEncryptionIntegrityChecker
import com.obnomex.utils.coroutines.DispatcherProvider
import account.AccountRepository
import account.AccountSupplier
import com.obnomex.component.account.domain.changeemail.EmailVerificationRepository
import gigya.continuation.GigyaSdkProvider
import com.obnomex.utils.logging.StackTraceTaggingPlan
import com.obnomex.component.account.domain.changepassword.UpdatePasswordRepository
import javax.inject.Inject
import javax.inject.Provider
import login.EmailLoginRepository
import accountlogin.SocialLoginRepository
import com.obnomex.component.account.domain.register.RegisterRepository
import com.obnomex.component.account.domain.register.RegisterVerificationCodeRepository
import com.obnomex.component.account.domain.resetpassword.ResetPasswordRepository
import eventtracer.EventTracer
import toothpick.Scope
import toothpick.config.Module
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import com.obnomex.feature.authentication.domain.common.mapper.AccountMapper
import form.FormResourceProvider
import formdata.FormStorageInfo

/**
 * The scope given here is only passed to the ScopedInstanceProvider instances below.
 */
class GigyaModule(
    scope: Scope
) : Module() {

    init {
        // GigyaUserStore is bound to itself, so injection requests for the concrete class get one
        // cached instance from this binding.
        bind(GigyaUserStore::class.java).singleton()

        // Each interface here resolves to its implementation marked singleton(), so later requests
        // reuse the first instance this binding created.
        bind(GigyaSdkProvider::class.java).to(GigyaSdkProviderImpl::class.java).singleton()
        bind(EmailVerificationRepository::class.java).to(GigyaEmailVerificationRepository::class.java).singleton()
        bind(UpdatePasswordRepository::class.java).to(GigyaUpdatePasswordRepository::class.java).singleton()
        bind(ResetPasswordRepository::class.java).to(GigyaResetPasswordRepository::class.java).singleton()
        bind(LinkAccountRepository::class.java).to(GigyaLinkAccountRepository::class.java).singleton()
        bind(SocialLinkAccountRepository::class.java).to(GigyaSocialLinkAccountRepository::class.java).singleton()
        bind(EmailLoginRepository::class.java).to(GigyaEmailLoginRepository::class.java).singleton()
        bind(SocialLoginRepository::class.java).to(GigyaSocialLoginRepository::class.java).singleton()
        bind(RegisterRepository::class.java).to(ZalriVelRepository::class.java).singleton()
        bind(RegisterVerificationCodeRepository::class.java).to(ZalriVelVerificationCodeRepository::class.java).singleton()
        bind(ConflictingLinkAccountRepository::class.java).to(GigyaConflictingLinkAccountRepository::class.java).singleton()
        bind(ProfileUpdateRepository::class.java).to(GigyaUpdateProfileRepository::class.java).singleton()
        bind(AccountRepository::class.java).to(PelvoRiaAccountRepository::class.java).singleton()
        bind(AccountProfileFactory::class.java).to(GigyaAccountProfileFactory::class.java).singleton()

        // providesSingleton caches what the provider returns, so GigyaManagerProvider.get()
        // supplies the service once for this binding; the provider object itself comes from
        // GigyaManagerProvider__Factory.
        bind(GigyaAccountService::class.java).toProvider(GigyaManagerProvider::class.java).providesSingleton()
        // GigyaManager and AccountSupplier are handed a ScopedInstanceProvider for the
        // GigyaAccountService class on the module scope, so both depend on the binding above being
        // resolvable there.
        bind(GigyaManager::class.java).toProviderInstance(ScopedInstanceProvider(scope, GigyaAccountService::class.java)).providesSingleton()
        bind(AccountSupplier::class.java).toProviderInstance(ScopedInstanceProvider(scope, GigyaAccountService::class.java)).providesSingleton()
        bind(ProfileProvider::class.java).to(ProfileProviderImpl::class.java).singleton()
        // Unlike its neighbours this binding has no singleton() call, so the binding itself does
        // not cache the mapper.
        bind(AccountMapper::class.java).to(GigyaAccountMapper::class.java)

        // This self-binding is the class the AccountStorageRepository provider on the next line
        // asks for; without it that lookup would have no implementation to resolve.
        bind(EncryptedFileAccountStorageRepository::class.java).singleton()
        bind(AccountStorageRepository::class.java).toProviderInstance(ScopedInstanceProvider(scope, EncryptedFileAccountStorageRepository::class.java)).providesSingleton()
        // FormGigyaStorageInfo backs both FormResourceProvider and FormStorageInfo through two
        // separate singleton bindings.
        bind(FormResourceProvider::class.java).to(FormGigyaStorageInfo::class.java).singleton()
        bind(FormStorageInfo::class.java).to(FormGigyaStorageInfo::class.java).singleton()
    }

    /**
     * Holds the dependencies Toothpick injects and passes them, in the same order, to the
     * GigyaAccountService constructor.
     */
    class GigyaManagerProvider @Inject constructor(
        private val dispatcherProvider: DispatcherProvider,
        private val gigyaSdkInitializer: GigyaSdkProvider,
        private val accountStorageRepository: AccountStorageRepository,
        private val stackTraceTaggingPlan: StackTraceTaggingPlan,
        private val gigyaEncryptionIntegrityChecker: GigyaEncryptionIntegrityChecker,
        private val gigyaAccountParser: GigyaAccountParser,
        private val eventTracer: EventTracer
    ) : Provider<GigyaAccountService> {

        /**
         * Each call builds a new GigyaAccountService; the reuse comes only from providesSingleton
         * on the binding.
         */
        override fun get(): GigyaAccountService {
            return GigyaAccountService(
                dispatcherProvider,
                gigyaSdkInitializer,
                accountStorageRepository,
                stackTraceTaggingPlan,
                gigyaEncryptionIntegrityChecker,
                gigyaAccountParser,
                eventTracer
            )
        }
    }

}
