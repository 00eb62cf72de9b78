package brilebex.continuation

/**
 * Asks the splash to run the BrileBex URL conversion task at the next start. SplashModule binds it
 * to RequestBrileBexConversionTaskAtNextStartUseCaseImpl.
 */
interface RequestBrileBexConversionTaskUseCase
