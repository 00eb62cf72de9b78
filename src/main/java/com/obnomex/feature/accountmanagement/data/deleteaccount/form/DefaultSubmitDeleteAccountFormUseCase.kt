package com.obnomex.feature.accountmanagement.data.deleteaccount.form

import analytics.account.AccountTracker as TaggingPlan
import authentication.LogoutUserUseCase
import deleteaccount.DeleteAccountResourceProvider
import form.domain.usecase.SubmitDeleteAccountFormUseCase
import javax.inject.Inject
import user.UserAccountRepository

/**
 * All four collaborators are supplied through Toothpick by
 * DefaultSubmitDeleteAccountFormUseCase__Factory, in this parameter order.
 */
internal class DefaultSubmitDeleteAccountFormUseCase @Inject constructor(
    val userAccountRepository: UserAccountRepository,
    val logoutUserUseCase: LogoutUserUseCase,
    private val deleteAccountResourceProvider: DeleteAccountResourceProvider,
    private val taggingPlan: TaggingPlan,
) : SubmitDeleteAccountFormUseCase
