/*
 * Adapts LoginFormFactory to FormEventSource. map builds the login form from the intent and
 * UserSupplier only when subscribed, and hands any failure to LoginFormErrorMapper.
 */
package com.obnomex.feature.authentication.data.login

import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext

import events.FormEventSource
import com.obnomex.feature.authentication.domain.login.LoginFormFactory

import com.obnomex.utils.user.store.UserSupplier


import javax.inject.Inject

import io.reactivex.rxjava3.core.Single

import loginform.LoginFormErrorMapper

class LoginFormRepositoryImpl @Inject constructor(
    private val loginFormFactory: LoginFormFactory,
    private val userSupplier: UserSupplier,
) : FormEventSource {

    override fun map(intent: Any?): Single<*> {
        // SingleDefer calls create again on each subscription, so a throw there reaches
        // subscribers as an error rather than escaping map.
        val single = SingleDefer { Single.just(loginFormFactory.create(intent, userSupplier)) }
        // only loads the Dispatchers object
        kotlinx.coroutines.Dispatchers
        // SingleResumeNext replaces an error with the Single that LoginFormErrorMapper returns for
        // it.
        return SingleResumeNext(single, LoginFormErrorMapper)
    }

    companion object
}
