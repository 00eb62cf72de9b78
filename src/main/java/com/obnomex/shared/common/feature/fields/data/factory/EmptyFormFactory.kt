/*
 * Implements seven form-related interfaces in one class, so a single instance can be bound for any
 * of them. Each of its three methods ignores its arguments and throws FormDslErrorException naming
 * Form, so a caller reaching this class always gets a failure, never a form.
 */
package com.obnomex.shared.common.feature.fields.data.factory

import com.obnomex.feature.accountmanagement.data.editaccountinformation.EditAccountInformationFormFactory
import com.obnomex.feature.authentication.domain.register.RegistrationFormFactory
import com.obnomex.feature.communication.domain.CommunicationsFormFactory
import com.obnomex.feature.form.data.FormDslErrorException
import com.obnomex.feature.premium.domain.form.OffersFooterFormFactory
import form4.Form
import javax.inject.Inject

/**
 * Empty forms factory to provide a default implementation for forms
 */
class EmptyFormFactory @Inject constructor() :
    RegistrationFormFactory,
    EditAccountInformationFormFactory,
    CommunicationsFormFactory,
    OffersFooterFormFactory,
    app.account2.FormDslEvaluator,
    app.form.dsl.FormDslProvider,
    form.FormBuilder {
    /**
     * Whichever of the implemented interfaces declares createForm, a call here always throws, so
     * callers must catch FormDslErrorException or let it propagate.
     */
    override fun createForm(): Form {
        throw FormDslErrorException(
            Form::class.java.simpleName,
            "We could not find a form matching this alias"
        )
    }

    /**
     * buildForm fails in exactly the same way as createForm, with the same exception type and
     * message.
     */
    override fun buildForm(): Form {
        throw FormDslErrorException(
            Form::class.java.simpleName,
            "We could not find a form matching this alias"
        )
    }

    /**
     * Neither alias nor additionalFields is read; a null alias or an empty list throws the same
     * exception as any other input.
     */
    override fun evaluate(alias: String?, additionalFields: List<*>): Form {
        throw FormDslErrorException(
            Form::class.java.simpleName,
            "We could not find a form matching this alias"
        )
    }
}
