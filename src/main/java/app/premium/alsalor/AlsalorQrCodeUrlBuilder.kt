package app.premium.alsalor

/**
 * Builds the link shown as a QR code on the TV upsell screen.
 */
interface AlsalorQrCodeUrlBuilder
