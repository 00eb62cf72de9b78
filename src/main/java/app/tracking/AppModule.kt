package app.tracking

/**
 * A named module of the tracking pipeline; a disabled module receives no dispatches.
 */
interface AppModule {
    var isEnabled: Boolean

    fun getName(): String
}
