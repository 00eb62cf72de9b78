package settings

/**
 * Stores the player settings of this device. Callers reach the data through the implementation.
 */
interface DeviceSettingsPreferencesRepository
