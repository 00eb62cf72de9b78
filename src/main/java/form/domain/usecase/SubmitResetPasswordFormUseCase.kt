package form.domain.usecase

import com.obnomex.feature.form.domain.model.item.field.ValueField
import io.reactivex.rxjava3.core.Maybe

/**
 * Submits the reset password form.
 */
interface SubmitResetPasswordFormUseCase {
    /**
     * Sends the reset password e-mail to the address in this e-mail field.
     */
    fun submitResetPasswordForm(value: ValueField<*>): Maybe<*>
}
