package com.obnomex.feature.authentication.data.resetpassword

import app.rx.single.SingleDefer2

import javax.inject.Inject

import app.rx.ResultValue

import core.contract.ScopedListener

class ResetPasswordFormRepositoryImpl @Inject constructor(private val resetPasswordFormRepository: ResetPasswordFormFactory) : ScopedListener {

    /**
     * Unlike the login and registration repositories, no error mapper wraps this, and create is
     * only passed as a lambda.
     */
    override fun map(intent: Any?): ResultValue {
        return SingleDefer2 { resetPasswordFormRepository.create(intent) }
    }

    companion object
}
