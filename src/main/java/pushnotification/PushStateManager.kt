package pushnotification

/**
 * The push state manager is the PushPermissionStore under its other name: the module binds this name, and the splash
 * task and the update use case inject that one, so both must be the one type.
 */
typealias PushStateManager = PushPermissionStore
