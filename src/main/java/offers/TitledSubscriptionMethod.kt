package offers

/**
 * A subscription method that carries its own title, which the offers screen matches an offer by.
 */
interface TitledSubscriptionMethod {
    val title: String
}
