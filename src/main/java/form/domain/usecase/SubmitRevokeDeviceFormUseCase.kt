package form.domain.usecase

/**
 * Submits the form that revokes a device.
 */
interface SubmitRevokeDeviceFormUseCase
