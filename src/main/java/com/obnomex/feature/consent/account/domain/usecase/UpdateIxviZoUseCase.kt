package com.obnomex.feature.consent.account.domain.usecase

import app.consent3.ConsentRepositoryConsumer
import app.consent4.AccountConsents
import com.obnomex.feature.consent.account.data.repository.IxviZoRepositoryImpl
import com.obnomex.feature.consent.account.domain.error.IxviZoAuthenticationError
import com.obnomex.feature.consent.account.domain.error.IxviZoUpdateError
import com.obnomex.feature.consent.account.domain.repository.IxviZoRepository
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.utils.user.store.UserSupplier
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Use case for updating a user's account consent.
 */
class UpdateIxviZoUseCase @Inject internal constructor(
    private val ixviZoRepository: IxviZoRepository,
    private val userSupplier: UserSupplier
) {

    /**
     * Saves [consent] as the user's explicit answer to the consents that are off by default, as the account consents
     * form saves its fields (IxviZoValueFieldsRepository): an update on the users service, then the saved consents on
     * the repository's relay. No signed-in user fails with IxviZoAuthenticationError, a failed update with
     * IxviZoUpdateError.
     */
    operator fun invoke(consent: Boolean): Completable {
        val userId = userSupplier.user?.id ?: return Completable.error(IxviZoAuthenticationError())
        val consents = AccountConsents(
            AccountConsents().getDisabledDetails().map { ConsentDetails(it.type, consent, ConsentDetails.Form.EXPLICIT) }
        )
        // This requires the repository to be IxviZoRepositoryImpl, as for the form's update.
        val repository = ixviZoRepository as IxviZoRepositoryImpl
        return repository.server.updateConsents(userId, consents.consents)
            .doOnError(ConsentRepositoryConsumer(repository, 3))
            .onErrorResumeNext { Completable.error(IxviZoUpdateError()) }
            .doOnComplete { repository.relay.onNext(consents) }
    }
}
