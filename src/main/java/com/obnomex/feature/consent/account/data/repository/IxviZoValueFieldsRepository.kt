package com.obnomex.feature.consent.account.data.repository

import com.obnomex.feature.consent.account.domain.error.IxviZoAuthenticationError
import com.obnomex.feature.consent.account.domain.error.IxviZoUpdateError
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.feature.form.domain.model.item.field.consent.IxviZoField
import consentanalytics.MandatorilyExplicitIxviZoTaggingPlan
import app.consent.mapping2.toDetailsType
import app.consent4.AccountConsents
import app.consent3.ConsentFieldBinder
import app.consent3.ConsentRepositoryConsumer
import com.obnomex.feature.consent.account.domain.repository.IxviZoRepository
import app.mapping.EventReporter
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject

class IxviZoValueFieldsRepository @Inject constructor(
    private val ixviZoRepository: IxviZoRepository,
    val taggingPlan: MandatorilyExplicitIxviZoTaggingPlan,
    private val userSupplier: UserSupplier
) : EventReporter {

    /**
     * Null fields are dropped. With none left, this completes at once without reading the user or
     * the server, and a missing user or user id fails with IxviZoAuthenticationError.
     */
    override fun fillValueFields(dataFields: ArrayList<*>): io.reactivex.rxjava3.core.Completable {
        return dataFields.filterIsInstance<IxviZoField>().run {
            if (isEmpty()) {
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
            }
            val user = userSupplier.user
            if (user != null) {
                val userId = user.id
                if (userId != null) {
                    // This requires the repository to be IxviZoRepositoryImpl, or a
                    // ClassCastException is thrown.
                    val ixviZo = (ixviZoRepository as IxviZoRepositoryImpl)
                        .observeIxviZo(userId)
                    io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle(io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(
                        ixviZo,
                        ConsentFieldBinder(this)
                    )).onErrorComplete()
                } else {
                    io.reactivex.rxjava3.core.Completable.error(IxviZoAuthenticationError())
                }
            } else {
                io.reactivex.rxjava3.core.Completable.error(IxviZoAuthenticationError())
            }
        }
    }

    /**
     * Null fields are dropped, and an empty list completes without any update. The remaining
     * fields are sent as explicit consents for the current user, and a missing user or id fails
     * with IxviZoAuthenticationError.
     */
    override fun saveValueFields(
        fromScreen: String,
        valueFields: List<*>
    ): io.reactivex.rxjava3.core.Completable {
        return valueFields.filterIsInstance<IxviZoField>().run {
            if (isEmpty()) {
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
            }

            // The stored value is isInverted xor (value, or isMandatory when value is null). For
            // example, null value, mandatory, not inverted gives true; the same but inverted gives
            // false; true value, inverted gives false.
            val consentList = map {
                ConsentDetails(
                    it.consentType.toDetailsType(),
                    it.invert xor (it.value ?: it.mandatory),
                    ConsentDetails.Form.EXPLICIT
                )
            }

            val accountConsents = AccountConsents(consentList)

            val user = userSupplier.user
            if (user != null) {
                val userId = user.id
                if (userId != null) {
                    // The update is sent directly through the repository's server instead of
                    // through observeIxviZo, so no fetch happens first.
                    val ixviZo = ixviZoRepository as IxviZoRepositoryImpl
                    // Any failure of the update is reported as an IxviZoUpdateError
                    io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext(
                        ixviZo.server.updateConsents(
                            userId,
                            accountConsents.consents
                        )
                            .doOnError(ConsentRepositoryConsumer(ixviZo, 3)),
                        io.reactivex.rxjava3.internal.functions.Functions.justFunction(io.reactivex.rxjava3.core.Completable.error(IxviZoUpdateError()))
                    ).doOnComplete { ixviZo.relay.onNext(accountConsents) }
                } else {
                    io.reactivex.rxjava3.core.Completable.error(IxviZoAuthenticationError())
                }
            } else {
                io.reactivex.rxjava3.core.Completable.error(IxviZoAuthenticationError())
            }
        }
    }
}
