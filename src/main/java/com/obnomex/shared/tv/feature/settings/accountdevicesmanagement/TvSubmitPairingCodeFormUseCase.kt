package com.obnomex.shared.tv.feature.settings.accountdevicesmanagement

import com.obnomex.feature.form.domain.model.item.field.RestrictedInputField
import form.domain.usecase.InputFieldMapper
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

class TvSubmitPairingCodeFormUseCase @Inject constructor() : InputFieldMapper {
    /**
     * The field is never read. Every call returns Es.h_2.a.
     */
    override fun map(inputPayload: RestrictedInputField): Maybe {
        return Es.h_2.a
    }
}
