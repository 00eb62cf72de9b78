package applaunch

/**
 * Gives the updater settings (latest, minimum and minimum OS version) read from the app launch
 * config.
 */
interface GetApplaunchUpdaterConfigUseCase
