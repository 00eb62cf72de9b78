/*
 * Builds the link-account form from a typed parameter plus a conflicting account taken from
 * ConflictingLinkAccountRepository. form casts its argument to LinkAccountRepositoryParam,
 * dequeues an account and passes both to LinkAccountFormFactory inside an e_2 block. That block is
 * then given to i together with LinkAccountFormEffect. The nested data class is the only parameter
 * type form accepts.
 */
package com.obnomex.feature.authentication.data.linkaccount

import Wr.e_2
import Wr.i
import com.obnomex.component.account.domain.linkaccount.ConflictingLinkAccountRepository
import com.obnomex.feature.form.domain.model.ArgsFields
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import formrepository.FormRepository
import linkaccountform.LinkAccountFormEffect
import com.obnomex.feature.authentication.data.linkaccount.LinkAccountFormFactory
import javax.inject.Inject

class LinkAccountFormRepository @Inject constructor(
    val conflictingLinkAccountRepository: ConflictingLinkAccountRepository,
    val linkAccountFormFactory: LinkAccountFormFactory
) : FormRepository {

    override fun form(param: Any) = i(
        e_2 {
            // Destructuring is positional, so fromSignIn receives the fromLogin property;
            // reordering the data class properties would silently change these bindings. Any other
            // param type makes this cast throw ClassCastException.
            val (argsFields, regToken, fromSignIn, socialProvider) = param as LinkAccountRepositoryParam

            // The result may be null; then id, email and password all reach the form factory as
            // null.
            val account = conflictingLinkAccountRepository.dequeue()

            linkAccountFormFactory.makeLinkAccountForm(
                account?.accountId,
                account?.email,
                account?.password,
                socialProvider,
                argsFields,
                regToken,
                fromSignIn
            )
        },
        LinkAccountFormEffect
    )

    companion object {
        data class LinkAccountRepositoryParam(
            val argsFields: ArgsFields?,
            val regToken: String?,
            val fromLogin: Boolean,
            val socialProvider: SocialProvider?
        )
    }
}
