/*
 * Supplies the login form as an RxJava Single. The factory call is wrapped in SingleDefer, so it
 * runs again on each subscription rather than when getForm is called. SingleResumeNext sends any
 * error from that call to LoginFormErrorMapper, imported here as LoginFormEffect, which supplies
 * the replacement Single.
 */
package com.obnomex.feature.authentication.data.login

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import form.FormRepository
import com.obnomex.feature.authentication.domain.login.LoginFormFactory
import loginform.LoginFormErrorMapper as LoginFormEffect
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject

class LoginFormRepository @Inject constructor(
    private val loginFormFactory: LoginFormFactory,
    private val userSupplier: UserSupplier
) : FormRepository {

    companion object {}

    /**
     * The Single is typed with a star projection, so callers must cast the form they receive.
     */
    override fun getForm(param: Any?): Single<*> = SingleResumeNext(
        SingleDefer {
            // The param goes through unchecked; create decides which types it accepts.
            Single.just(loginFormFactory.create(param, userSupplier))
        },
        LoginFormEffect
    )
}
