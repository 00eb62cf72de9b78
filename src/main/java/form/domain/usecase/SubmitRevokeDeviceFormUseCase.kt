package form.domain.usecase

import io.reactivex.rxjava3.core.Maybe

/**
 * Submits the form that revokes a device.
 */
interface SubmitRevokeDeviceFormUseCase {
    fun submitRevokeDeviceForm(deviceId: String): Maybe<FormSubmitState>
}
