package com.obnomex.feature.authentication.data.register

import app.rx.single.SingleDefer2
import app.rx.single.SingleOnError

import app.account2.FormDslSource
import com.obnomex.feature.authentication.domain.register.RegistrationFormFactory


import javax.inject.Inject

import app.rx.ResultValue

import registrationform.RegistrationFormErrorMapper

class RegistrationFormRepositoryImpl @Inject constructor(
    private val registrationFormFactory: RegistrationFormFactory,
) : FormDslSource {

    /**
     * registrationFormFactory.create is passed as a lambda rather than called here, and failures
     * are wrapped with RegistrationFormErrorMapper.
     */
    override fun map(intent: Any?): ResultValue {
        val single = SingleDefer2 { registrationFormFactory.create(intent) }
        // only loads the Dispatchers object
        kotlinx.coroutines.Dispatchers
        return SingleOnError(single, RegistrationFormErrorMapper)
    }

    companion object
}
