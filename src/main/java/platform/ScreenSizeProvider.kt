package platform

/**
 * Gives the size of the device screen, in pixels.
 */
interface ScreenSizeProvider {
    val screenWidth: Int
    val screenHeight: Int
}
