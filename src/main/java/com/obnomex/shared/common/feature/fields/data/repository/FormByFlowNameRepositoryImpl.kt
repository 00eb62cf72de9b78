package com.obnomex.shared.common.feature.fields.data.repository

import com.obnomex.feature.accountmanagement.data.editaccountinformation.EditAccountInformationFormFactory
import com.obnomex.feature.authentication.domain.register.RegistrationFormFactory
import com.obnomex.feature.communication.domain.CommunicationsFormFactory
import com.obnomex.feature.premium.domain.form.OffersFooterFormFactory
import app.mapping.FormByFlowNameRepository
import com.obnomex.feature.form.data.FormDslErrorException
import form4.Form
import javax.inject.Inject

/**
 * Only the registration and communications factories are kept as public fields. The other two are
 * plain constructor parameters and are not stored.
 */
class FormByFlowNameRepositoryImpl @Inject constructor(
    @JvmField val registrationFormFactory: RegistrationFormFactory,
    editAccountInformationFormFactory: EditAccountInformationFormFactory,
    @JvmField val communicationsFormFactory: CommunicationsFormFactory,
    offersFooterFormFactory: OffersFooterFormFactory
) : FormByFlowNameRepository {

    /**
     * Only the registration and communication factories are kept, so only their flows have a form
     * here; any other flow fails as a form with no match does.
     */
    override fun getFormByFlowName(flowName: String): Form = when (flowName) {
        "registration" -> registrationFormFactory.evaluate(flowName, emptyList<Any>())
        "communication" -> communicationsFormFactory.createForm()
        else -> throw FormDslErrorException(Form::class.java.simpleName, "We could not find a form matching this alias")
    }
}
