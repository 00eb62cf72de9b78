/*
 * Maps a pairing-code field to a flow that reports to the tagging plan whether the value is six
 * digits, then emits a FormActionFailure for the field id.
 */
package com.obnomex.feature.pairing.domain.mobile.usecase

import analytics.TaggingPlan
import com.obnomex.feature.form.domain.model.item.field.RestrictedInputField
import com.obnomex.component.flashmessage.FlashMessageConsumer
import form.domain.usecase.InputFieldMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class MobileSubmitPairingCodeFormUseCase @Inject constructor(
    linkBoxUseCase: LinkBoxUseCase,
    val taggingPlan: TaggingPlan,
    flashMessageConsumer: FlashMessageConsumer,
) : InputFieldMapper {

    companion object {
        private const val INVALID_CODE = 2001
        private const val pairingCodePattern = "[0-9]{6}"
    }

    /**
     * The flow is cold, so tracking and emission do nothing until collection starts and repeat on
     * every collection.
     */
    override fun map(field: RestrictedInputField) = flow {
        taggingPlan.trackPairingPairFailed(field.value.isPairingCodeValid())

        emit(
            FormActionFailure(
                rawId = field.id,
                type = InputFieldType.PAIRING_CODE,
                failure = Failure.FieldError(listOf(ApiError(INVALID_CODE, ""))),
                errorMessage = EnterPairingCode.ErrorMsg(field.id),
            )
        )
    }

    /**
     * matches requires the whole string to fit, so "123456" passes while "12345", "1234567" and "
     * 123456" fail.
     */
    private fun String.isPairingCodeValid(): Boolean = matches(pairingCodePattern.toRegex())
}
