package com.obnomex.feature.authentication.data.linkaccount

import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import com.obnomex.component.account.domain.linkaccount.ConflictingLinkAccountRepository
import component.markers.Component2 as LinkAccountFormRepository
import com.obnomex.feature.form.domain.model.ArgsFields
import form4.Form
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import linkaccount2.ErrorConsumer as LinkAccountFormMapper
import javax.inject.Inject
import form.FormRepository
import io.reactivex.rxjava3.core.Single

class LinkAccountFormRepositoryImpl @Inject constructor(
    val conflictingLinkAccountRepository: ConflictingLinkAccountRepository,
    val linkAccountFormFactory: LinkAccountFormFactory
) : LinkAccountFormRepository, FormRepository {

    companion object {
        /**
         * LinkAccountFormSupplier reads the form arguments into this type; only fromLogin is
         * non-null, the other three fields may be null.
         */
        data class LinkAccountRepositoryParam(
            val argsFields: ArgsFields?,
            val regToken: String?,
            val fromLogin: Boolean,
            val socialProvider: SocialProvider?
        )
    }

    override fun map(param: Any?): Single<Form> {
        // The param is the form arguments Bundle; LinkAccountFormSupplier reads it into a
        // LinkAccountRepositoryParam on subscription.
        val formSource = SingleDefer(LinkAccountFormSupplier(param, this))
        // Reads a static instance whose value is not used
        kotlinx.coroutines.Dispatchers
        // Callers receive the result of SingleDoOnError applied to the form source and LinkAccountFormMapper,
        // not formSource itself.
        return SingleDoOnError(formSource, LinkAccountFormMapper)
    }

    /** The form, as the form screen asks for it (its initial values are the [map] param). */
    override fun getForm(param: Any?): Single<*> = map(param)

}
