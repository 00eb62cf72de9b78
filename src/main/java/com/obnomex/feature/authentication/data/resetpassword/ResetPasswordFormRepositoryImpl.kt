package com.obnomex.feature.authentication.data.resetpassword

import io.reactivex.rxjava3.internal.operators.single.SingleDefer

import android.os.Bundle
import javax.inject.Inject

import io.reactivex.rxjava3.core.Single

import core.contract.ScopedListener
import form.FormRepository

class ResetPasswordFormRepositoryImpl @Inject constructor(private val resetPasswordFormRepository: ResetPasswordFormFactory) : ScopedListener, FormRepository {

    /**
     * Unlike the login and registration repositories, no error mapper wraps this, and create is
     * only passed as a lambda.
     */
    override fun map(intent: Any?): Single<*> {
        return SingleDefer { Single.just(resetPasswordFormRepository.create((intent as Bundle?)?.getString("ARGS_INITIAL_EMAIL"))) }
    }

    /** The form, as the form screen asks for it (its initial values are the [map] intent). */
    override fun getForm(param: Any?): Single<*> = map(param)

    companion object
}
