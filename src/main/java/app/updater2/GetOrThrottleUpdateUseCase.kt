package app.updater2

/**
 * Passes an update result on, or turns an optional update into no update when its prompt is
 * throttled.
 */
interface GetOrThrottleUpdateUseCase
