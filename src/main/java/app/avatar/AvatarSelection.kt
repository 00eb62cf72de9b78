package app.avatar

/**
 * Defaults show no badge: it needs enabled, selected and an icon id.
 */
data class AvatarSelection(
    val isEnabled: Boolean = false,
    val isSelected: Boolean = false,
    val selectedIconId: Int? = null,
    // Read from the view's XML (AvatarView): whether a placeholder is drawn, and the size resource.
    val hasImagePlaceholder: Boolean = false,
    val size: Int = 0,
)
