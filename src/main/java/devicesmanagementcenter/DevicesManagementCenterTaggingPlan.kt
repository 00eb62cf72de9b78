package devicesmanagementcenter

/**
 * Reports the events of the devices management center (device revocation, disconnection).
 */
interface DevicesManagementCenterTaggingPlan {
    fun onDeviceRemovalError(throwable: Throwable)

    fun onDeviceManagementCenterUserDisconnected()

    fun reportRevokeDevice()
}
