/*
 * Declares an injectable type whose constructor takes a password repository and tracker, keeping
 * neither as a property.
 */
package com.obnomex.feature.accountmanagement.domain.usecase.changepassword

import analytics.account.AccountTracker
import com.obnomex.component.account.domain.changepassword.UpdatePasswordRepository
import javax.inject.Inject

class UpdatePasswordUseCase @Inject constructor(
    repository: UpdatePasswordRepository,
    taggingPlan: AccountTracker
)
