package com.obnomex.shared.tv.feature.settings.accountdevicesmanagement

import com.obnomex.feature.form.domain.model.item.field.RestrictedInputField
import form.domain.usecase.InputFieldMapper
import us.h_2
import javax.inject.Inject

class TvSubmitPairingCodeFormUseCase @Inject constructor() : InputFieldMapper {
    /**
     * The field is never read. Every call returns Es.h_2.a.
     */
    override fun map(inputPayload: RestrictedInputField): h_2 {
        return Es.h_2.a
    }
}
