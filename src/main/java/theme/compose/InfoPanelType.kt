package theme.compose

/**
 * The kind of an info panel, which sets its colours.
 */
enum class InfoPanelType {
    INFO,
    NOTE,
    SUCCESS,
    ERROR,
    WARNING,
}
