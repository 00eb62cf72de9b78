package app.layout.legacy

/**
 * How a layout screen is shown: DEFAULT with its top bar and the navigation menu as configured,
 * FULLSCREEN without either (the screen's delegate then shows a placeholder row above the blocks).
 */
enum class LayoutDisplayMode {
    DEFAULT,
    FULLSCREEN,
}
