package urilauncher

/**
 * How the uri launcher starts the app for a resolved deep link: the intent flags it sets and the
 * activity for each destination screen type (default and alternate).
 */
class UriLauncherConfig(
    val intentFlags: Int,
    val defaultActivityClass: Class<*>,
    val alternateActivityClass: Class<*>,
)
