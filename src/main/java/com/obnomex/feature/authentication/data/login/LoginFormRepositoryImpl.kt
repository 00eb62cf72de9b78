package com.obnomex.feature.authentication.data.login

import app.rx.single.SingleDefer2
import app.rx.single.SingleOnError

import events.FormEventSource
import com.obnomex.feature.authentication.domain.login.LoginFormFactory

import com.obnomex.utils.user.store.UserSupplier


import javax.inject.Inject

import app.rx.ResultValue

import loginform.LoginFormErrorMapper

class LoginFormRepositoryImpl @Inject constructor(
    private val loginFormFactory: LoginFormFactory,
    private val userSupplier: UserSupplier,
) : FormEventSource {

    /**
     * loginFormFactory.create is passed as a lambda rather than called here, and failures are
     * wrapped with LoginFormErrorMapper.
     */
    override fun map(intent: Any?): ResultValue {
        val single = SingleDefer2 { loginFormFactory.create(intent) }
        // only loads the Dispatchers object
        kotlinx.coroutines.Dispatchers
        return SingleOnError(single, LoginFormErrorMapper)
    }

    companion object
}
