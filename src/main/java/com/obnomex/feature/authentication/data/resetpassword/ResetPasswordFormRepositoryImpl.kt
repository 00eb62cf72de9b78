package com.obnomex.feature.authentication.data.resetpassword

import io.reactivex.rxjava3.internal.operators.single.SingleDefer

import android.os.Bundle
import javax.inject.Inject

import io.reactivex.rxjava3.core.Single

import core.contract.ScopedListener

class ResetPasswordFormRepositoryImpl @Inject constructor(private val resetPasswordFormRepository: ResetPasswordFormFactory) : ScopedListener {

    /**
     * Unlike the login and registration repositories, no error mapper wraps this, and create is
     * only passed as a lambda.
     */
    override fun map(intent: Any?): Single<*> {
        return SingleDefer { Single.just(resetPasswordFormRepository.create((intent as Bundle?)?.getString("ARGS_INITIAL_EMAIL"))) }
    }

    companion object
}
