package com.obnomex.feature.authentication.domain.common.usecase

import io.reactivex.rxjava3.core.Single

/**
 * Tells whether the logged-in user's account holds every field the complete account form asks for.
 */
interface IsAccountCompleteUseCase {

    operator fun invoke(): Single<Boolean>

    fun isAccountComplete(): Single<Boolean> = invoke()
}
