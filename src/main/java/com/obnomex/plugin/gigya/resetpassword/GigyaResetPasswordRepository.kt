package com.obnomex.plugin.gigya.resetpassword

import app.gigya.resetpassword.GigyaResetPasswordAction
import app.gigya.resetpassword.GigyaResultMapper
import com.obnomex.component.account.domain.resetpassword.ResetPasswordRepository
import com.obnomex.plugin.gigya.manager.GigyaManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx3.rxSingle

/**
 * Holds the GigyaManager injected through its constructor.
 */
class GigyaResetPasswordRepository @Inject constructor(val gigyaManager: GigyaManager) : ResetPasswordRepository {

    /**
     * A failed answer becomes an account exception, except Gigya's 403047, which counts as sent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun resetPassword(email: String): Completable =
        rxSingle(EmptyCoroutineContext) { GigyaResetPasswordAction(this@GigyaResetPasswordRepository, email)() }
            .map(GigyaResultMapper.SUCCESS_MAPPER)
            .onErrorResumeNext { GigyaResultMapper.ERROR_MAPPER.apply(it) as Single<Any> }
            .ignoreElement()
}
