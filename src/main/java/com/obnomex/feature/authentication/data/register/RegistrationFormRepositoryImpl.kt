package com.obnomex.feature.authentication.data.register

import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext

import app.account2.FormDslSource
import com.obnomex.feature.authentication.domain.register.RegistrationFormFactory


import javax.inject.Inject

import io.reactivex.rxjava3.core.Single

import registrationform.RegistrationFormErrorMapper

class RegistrationFormRepositoryImpl @Inject constructor(
    private val registrationFormFactory: RegistrationFormFactory,
) : FormDslSource {

    /**
     * registrationFormFactory.create is passed as a lambda rather than called here, and failures
     * are wrapped with RegistrationFormErrorMapper.
     */
    override fun map(intent: Any?): Single<*> {
        val single = SingleDefer { registrationFormFactory.create(intent) }
        // only loads the Dispatchers object
        kotlinx.coroutines.Dispatchers
        return SingleResumeNext(single, RegistrationFormErrorMapper)
    }

    companion object
}
