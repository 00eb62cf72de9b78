package com.obnomex.feature.authentication.data.login

import Wr.i
import Wr.s_2
import formrepository.FormRepository
import com.obnomex.feature.authentication.domain.login.LoginFormFactory
import loginformeffect.LoginFormEffect
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject

class LoginFormRepository @Inject constructor(
    private val loginFormFactory: LoginFormFactory,
    private val userSupplier: UserSupplier
) : FormRepository {

    companion object

    override fun form(param: Any) = i(
        s_2 {
            // The param goes through unchecked; makeLoginForm decides which types it accepts.
            loginFormFactory.makeLoginForm(param, userSupplier)
        },
        LoginFormEffect
    )
}
