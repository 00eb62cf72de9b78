package app.resources.icons

/**
 * What the TV upsell (Alsalor) screen tells its view model: the set-up with the upsell's details
 * ([UpsellSetUp]) and the three clicks of its panel.
 */
interface DispatchEntry

/** The footer button: signed out, the screen asks for a login; signed in, the access check decides on the offers. */
data object IconOne : DispatchEntry

/** The QR code entry of the menu: the QR code shows, once there is a link. */
data object IconTwo : DispatchEntry

/** The computer entry of the menu: the steps to subscribe from a computer show. */
data object IconThree : DispatchEntry

/** Where the upsell screen sends the user ([UpsellViewModel.navigationEvents]): the premium offers. */
data object OffersTarget

/** Where the upsell screen sends the user: the login, back to the locked target after it. */
data object LoginTarget
