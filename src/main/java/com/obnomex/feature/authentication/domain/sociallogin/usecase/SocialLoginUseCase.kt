/*
 * Bundles the five collaborators a social login needs into one injectable holder with no logic of
 * its own; SubmitSocialLoginUseCase reads its repository and passes the whole holder to its
 * pipeline steps.
 */
package com.obnomex.feature.authentication.domain.sociallogin.usecase

import com.obnomex.feature.authentication.domain.common.analytics.ProfileFieldsTaggingPlan
import accountlogin.SocialLoginRepository
import com.obnomex.feature.authentication.domain.common.mapper.AccountMapper
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase
import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import javax.inject.Inject

class SocialLoginUseCase @Inject constructor(
    val saveFieldsUseCase: SaveFieldsUseCase,
    val getAccountNextStepUseCase: GetAccountNextStepUseCase,
    val profileFieldsTaggingPlan: ProfileFieldsTaggingPlan,
    val accountMapper: AccountMapper,
    val repository: SocialLoginRepository
) {

    companion object {
        const val stability: Int = 0
    }
}
