package app.player5

/**
 * Until a URL is set, alsalorQrCodeUrl stays null and modalScreenState keeps its
 * ComputerPanState default (the steps to subscribe from a computer).
 */
data class TvAlsalorState(
    val playThisContentTitle: String,
    val redirectionLinkText: String,
    val suitablePackageText: String,
    val completeSubscriptionText: String,
    val instructionMenuPanTitle: String,
    val menuItemButtonTitle: String,
    val footerButtonTitle: String,
    val fromMobileMenuButtonTitle: String,
    val fromWebMenuButtonTitle: String,
    val modalScreenState: AlsalorPanState = ComputerPanState,
    val alsalorQrCodeUrl: String? = null,
)
