/*
 * Maps a RestrictedInputField to a Maybe. With no dependencies and no reading of the input, the
 * result is always empty.
 */
package com.obnomex.shared.tv.feature.settings.accountdevicesmanagement

import com.obnomex.feature.form.domain.model.item.field.RestrictedInputField
import form.domain.usecase.InputFieldMapper
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

class TvSubmitPairingCodeFormUseCase @Inject constructor() : InputFieldMapper {
    /**
     * The field is never read. Every call returns io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE.
     */
    override fun map(inputPayload: RestrictedInputField): Maybe<*> {
        // Subscribers get onComplete with no value and no error.
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE
    }
}
