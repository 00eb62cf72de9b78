package failure

/**
 * The failure a use case reports when nothing more specific is known (GetParentalControlContentRatingUseCase
 * before the parental control has loaded). It carries no message.
 */
object DefaultFailure : Exception()
