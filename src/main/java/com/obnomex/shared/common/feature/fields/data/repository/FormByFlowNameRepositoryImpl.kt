package com.obnomex.shared.common.feature.fields.data.repository

import com.obnomex.feature.accountmanagement.data.editaccountinformation.EditAccountInformationFormFactory
import com.obnomex.feature.authentication.domain.register.RegistrationFormFactory
import com.obnomex.feature.communication.domain.CommunicationsFormFactory
import com.obnomex.feature.premium.domain.form.OffersFooterFormFactory
import app.mapping.FormByFlowNameRepository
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
) : FormByFlowNameRepository
