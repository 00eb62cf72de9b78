package app.tagging

/**
 * Tags the update check and the buttons of the update prompt.
 */
interface UpdaterTaggingPlan {
    fun buttonsFadeOut()

    fun buttonsFadeIn()

    fun buttonsChangeTextToExit()

    fun buttonsChangeTextToLater(isMandatory: Boolean)

    fun onDeprecatedButtonMessage(sdkVersion: Int)

    /** The update prompt is shown. */
    fun reportUpdateAvailable()
}
