package account

/**
 * Asks the splash to run the complete-account task again at the next hot start. SplashModule binds
 * it to RequestCompleteAccountTaskAtNextHotStartUseCaseImpl.
 */
interface RequestCompleteAccountTaskAtNextHotStartUseCase
