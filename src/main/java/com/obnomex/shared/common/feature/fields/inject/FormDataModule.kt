/*
 * Sets up the Toothpick bindings for the form feature in the scope passed to the module. Six
 * form-factory interfaces, plus BlockProvider, resolve through ScopedInstanceProvider to the
 * EmptyFormFactory class registered as a singleton. Several use-case and resource interfaces map
 * directly to implementations. EventReporter is built by the nested provider, which groups five
 * value-field repositories into one CompositeFormRepository. The module keeps the scope it
 * receives so the scoped providers can resolve EmptyFormFactory from that same scope later, when
 * injection happens rather than when the module is built.
 */
package com.obnomex.shared.common.feature.fields.inject

import app.account2.FormDslEvaluator
import com.obnomex.feature.premium.domain.form.OffersFooterFormFactory as BlockProvider
import form4.CompositeFormRepository
import app.form.dsl.FormDslProvider
import com.obnomex.feature.authentication.domain.register.RegistrationFormFactory as EmptyFormFactoryProvider
import com.obnomex.feature.communication.domain.CommunicationsFormFactory as HfEmptyFormFactoryProvider
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import app.mapping.EventReporter
import app.mapping.FormByFlowNameRepository
import profile.ProfileFeatureConfig
import com.obnomex.feature.form.data.AccountResourceProvider
import form.domain.usecase.LinkAccountUseCase
import form.domain.usecase.SubmitResetPasswordFormUseCase
import com.obnomex.feature.authentication.domain.linkaccount.usecase.SubmitLinkAccountUseCase
import app.source.combined.CombinedConsentSource as ProfileValueFieldsRepository
import com.obnomex.feature.authentication.domain.resetpassword.usecase.DefaultSubmitResetPasswordFormUseCase
import com.obnomex.feature.authentication.domain.user.UserValueFieldsRepository
import com.obnomex.feature.consent.account.data.repository.IxviZoValueFieldsRepository
import com.obnomex.feature.form.data.DefaultAccountResourceProvider
import com.obnomex.feature.newslettersubscription.data.repository.NewsletterValueFieldsRepository
import com.obnomex.feature.pushnotification.data.PushNotificationValueFieldsRepository
import com.obnomex.shared.common.common.inject.ProfileFeatureConfigProvider
import com.obnomex.feature.accountmanagement.data.editaccountinformation.EditAccountInformationFormFactory
import com.obnomex.shared.common.feature.fields.data.factory.EmptyFormFactory
import com.obnomex.shared.common.feature.fields.data.repository.FormByFlowNameRepositoryImpl
import form.FormBuilder
import javax.inject.Inject
import javax.inject.Provider
import toothpick.Scope
import toothpick.config.Module

internal class FormDataModule(scope: Scope) : Module() {

    init {
        // The interface maps to its implementation and singleton() caches it, so every injection
        // in this scope gets one shared repository.
        bind(FormByFlowNameRepository::class.java).to(FormByFlowNameRepositoryImpl::class.java).singleton()

        // Without singleton(), the factory-interface lookups below could each receive a separate
        // EmptyFormFactory instead of sharing one.
        bind(EmptyFormFactory::class.java).singleton()

        // These form factories are all served by the EmptyFormFactory instance
        bind(FormDslEvaluator::class.java).toProviderInstance(ScopedInstanceProvider(scope, EmptyFormFactory::class.java))
        // Each binding creates its own ScopedInstanceProvider object, but all of them are given
        // the same scope and EmptyFormFactory class.
        bind(EmptyFormFactoryProvider::class.java).toProviderInstance(ScopedInstanceProvider(scope, EmptyFormFactory::class.java))
        bind(FormDslProvider::class.java).toProviderInstance(ScopedInstanceProvider(scope, EmptyFormFactory::class.java))
        bind(HfEmptyFormFactoryProvider::class.java).toProviderInstance(ScopedInstanceProvider(scope, EmptyFormFactory::class.java))
        bind(FormBuilder::class.java).toProviderInstance(ScopedInstanceProvider(scope, EmptyFormFactory::class.java))
        bind(EditAccountInformationFormFactory::class.java).toProviderInstance(ScopedInstanceProvider(scope, EmptyFormFactory::class.java))

        // These three bindings set no scope modifier, so Toothpick applies no caching from this
        // module to them.
        bind(LinkAccountUseCase::class.java).to(SubmitLinkAccountUseCase::class.java)
        bind(SubmitResetPasswordFormUseCase::class.java).to(DefaultSubmitResetPasswordFormUseCase::class.java)
        bind(AccountResourceProvider::class.java).to(DefaultAccountResourceProvider::class.java)

        // providesSingleton() caches the first object the provider returns, so the provider is
        // asked only once per scope.
        bind(ProfileFeatureConfig::class.java).toProvider(ProfileFeatureConfigProvider::class.java).providesSingleton()
        // EventReporter comes from the nested provider below; because of providesSingleton(), only
        // one CompositeFormRepository is built and then shared.
        bind(EventReporter::class.java).toProvider(ValueFieldsRepositoryCollectionProvider::class.java).providesSingleton()
        // BlockProvider is placed apart from the other factory bindings but also resolves to the
        // shared EmptyFormFactory.
        bind(BlockProvider::class.java).toProviderInstance(ScopedInstanceProvider(scope, EmptyFormFactory::class.java))
    }

    class ValueFieldsRepositoryCollectionProvider @Inject constructor(
        val newsletterValueFieldsRepository: NewsletterValueFieldsRepository,
        val pushNotificationValueFieldsRepository: PushNotificationValueFieldsRepository,
        val profileValueFieldsRepository: ProfileValueFieldsRepository,
        val ixviZoValueFieldsRepository: IxviZoValueFieldsRepository,
        val userValueFieldsRepository: UserValueFieldsRepository
    ) : Provider<EventReporter> {

        /**
         * Each call builds a new CompositeFormRepository from the five stored repositories in
         * constructor order; reuse comes only from the providesSingleton() binding.
         */
        override fun get(): EventReporter {
            return CompositeFormRepository(
                newsletterValueFieldsRepository,
                pushNotificationValueFieldsRepository,
                profileValueFieldsRepository,
                ixviZoValueFieldsRepository,
                userValueFieldsRepository
            )
        }
    }
}
