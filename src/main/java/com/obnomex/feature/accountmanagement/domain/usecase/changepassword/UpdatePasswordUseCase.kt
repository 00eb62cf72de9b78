package com.obnomex.feature.accountmanagement.domain.usecase.changepassword

import com.obnomex.component.account.domain.analytics.AccountTaggingPlan
import com.obnomex.component.account.domain.changepassword.UpdatePasswordRepository
import javax.inject.Inject

/**
 * Both are plain constructor parameters, not stored as properties.
 */
class UpdatePasswordUseCase @Inject constructor(
    repository: UpdatePasswordRepository,
    taggingPlan: AccountTaggingPlan
)
