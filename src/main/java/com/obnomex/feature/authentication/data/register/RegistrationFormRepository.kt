/*
 * Builds the registration form. form casts its argument to a pair of optional ArgsFields and a
 * String and passes both to RegistrationFormFactory inside an s_2 block, which goes to i with
 * RegistrationFormEffect.
 */
package com.obnomex.feature.authentication.data.register

import Wr.i
import Wr.s_2
import com.obnomex.feature.form.domain.model.ArgsFields
import formrepository.FormRepository
import com.obnomex.feature.authentication.domain.register.RegistrationFormFactory
import registrationformeffect.RegistrationFormEffect
import javax.inject.Inject

class RegistrationFormRepository @Inject constructor(
    private val registrationFormFactory: RegistrationFormFactory
) : FormRepository {
    override fun form(param: Any) = i(
        s_2 {
            (param as Pair<ArgsFields?, String>).let {
                registrationFormFactory.makeRegistrationForm(it.first, it.second)
            }
        },
        RegistrationFormEffect
    )

    companion object
}
