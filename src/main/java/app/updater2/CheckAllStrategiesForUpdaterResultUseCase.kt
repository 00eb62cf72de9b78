package app.updater2

/**
 * Runs the updater strategies and gives the first update that one of them reports.
 */
interface CheckAllStrategiesForUpdaterResultUseCase
