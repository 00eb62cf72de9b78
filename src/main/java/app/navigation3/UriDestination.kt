/*
 * Destination2 subtype wrapping only a Uri, with value equality.
 */
package app.navigation3

import android.net.Uri

data class UriDestination(val uri: Uri): Destination2()
