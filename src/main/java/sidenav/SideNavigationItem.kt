/*
 * Describes one side navigation entry: optional label, icon and image, plus a default flag.
 */
package sidenav

import android.graphics.drawable.Drawable

data class SideNavigationItem(
    val label: String?,
    val icon: Drawable?,
    val image: SideNavigationImage?,
    val isDefault: Boolean,
)
