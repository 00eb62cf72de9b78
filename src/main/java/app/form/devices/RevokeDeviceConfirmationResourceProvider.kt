package app.form.devices

/**
 * Strings of the revoke device confirmation form. The bound implementation is read through its own
 * type.
 */
interface RevokeDeviceConfirmationResourceProvider
