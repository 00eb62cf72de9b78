package factory

/**
 * Builds the form that confirms the revocation of a device.
 */
interface RevokeDeviceConfirmationFormFactory
