package com.obnomex.feature.authentication.data.linkaccount

import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import com.obnomex.component.account.domain.linkaccount.ConflictingLinkAccountRepository
import com.obnomex.feature.authentication.domain.linkaccount.LinkAccountFormRepository
import com.obnomex.feature.form.domain.model.ArgsFields
import form4.Form
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class LinkAccountFormRepositoryImpl @Inject constructor(
    val conflictingLinkAccountRepository: ConflictingLinkAccountRepository,
    val linkAccountFormFactory: LinkAccountFormFactory
) : LinkAccountFormRepository {

    companion object {
        /**
         * This is the type buildLinkAccountForm expects for its untyped param; only fromLogin is
         * non-null, the other three fields may be null.
         */
        data class LinkAccountRepositoryParam(
            val argsFields: ArgsFields?,
            val regToken: String?,
            val fromLogin: Boolean,
            val socialProvider: SocialProvider?
        )
    }

    override fun buildLinkAccountForm(param: Any?): Single<Form> {
        val formSource = SingleDefer {
            // This cast throws if param is null or of any other type, so callers must always pass
            // a LinkAccountRepositoryParam.
            val linkAccountParam = param as LinkAccountRepositoryParam
            linkAccountFormFactory.create(linkAccountParam, conflictingLinkAccountRepository)
        }
        // Reads a static instance whose value is not used
        go.a_2.a
        // Callers receive the result of SingleDoOnError applied to the form source and LinkAccountFormMapper,
        // not formSource itself.
        return SingleDoOnError(formSource, LinkAccountFormMapper)
    }

}
