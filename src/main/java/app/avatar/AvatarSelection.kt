package app.avatar

/**
 * Defaults show no badge: it needs enabled, selected and an icon id.
 */
data class AvatarSelection(
    val isEnabled: Boolean = false,
    val isSelected: Boolean = false,
    val selectedIconId: Int? = null,
)
