package com.obnomex.feature.authentication.domain.sociallogin.usecase

import accountanalytics.ProfileFieldsTaggingPlan
import accountlogin.SocialLoginRepository
import accountmapper.AccountMapper
import accountusecase.GetAccountNextStepUseCase
import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import javax.inject.Inject

/**
 * Holds only the collaborators the social login steps use. Callers read its properties directly,
 * so these stay public.
 */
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
