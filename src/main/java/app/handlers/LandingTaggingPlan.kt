package app.handlers

/**
 * Analytics of the landing screen: the screen page is tagged each time the user's sign-in state is
 * shown.
 */
interface LandingTaggingPlan {
    fun trackScreenPage()

    fun reportPrimaryButtonClick()

    fun reportSecondaryButtonClick()
}
