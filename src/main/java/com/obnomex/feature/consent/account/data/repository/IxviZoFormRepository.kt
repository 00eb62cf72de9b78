package com.obnomex.feature.consent.account.data.repository

import com.obnomex.feature.consent.account.domain.error.IxviZoAuthenticationError
import com.obnomex.feature.consent.account.domain.usecase.GetIxviZoUseCase
import com.obnomex.feature.consent.account.presentation.form.IxviZoFormFactory as AccountConsentFormFactory
import com.obnomex.feature.consent.account.resource.IxviZoResourceProvider
import form.FormRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * IxviZoFormRepository builds the account consent form from the consents of the current user.
 */
class IxviZoFormRepository @Inject constructor(
    private val resourceProvider: IxviZoResourceProvider,
    private val getIxviZoUseCase: GetIxviZoUseCase,
    private val ixviZoFormFactory: AccountConsentFormFactory
) : FormRepository {
    /**
     * input is ignored. Without a current user or user id, the result is an
     * IxviZoAuthenticationError and no form is built.
     */
    override fun getForm(input: Any?): Single<*> {
        val user = getIxviZoUseCase.userSupplier.user
        val id = user?.id
        val ixviZo = if (user != null && id != null) {
            (getIxviZoUseCase.ixviZoRepository as IxviZoRepositoryImpl)
                .observeIxviZo(id)
        } else {
            Single.error<Any>(IxviZoAuthenticationError())
        }
        return ixviZo
            .map { consentList ->
                ixviZoFormFactory.build(resourceProvider, consentList)
            }
    }
}
