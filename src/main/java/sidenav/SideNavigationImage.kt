/*
 * Holds a side navigation image's optional URI and its accessibility description.
 */
package sidenav

import android.net.Uri

data class SideNavigationImage(
    val uri: Uri?,
    val contentDescription: String,
)
